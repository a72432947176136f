/*
 * Immutable holder that pairs data with a load status for observers of NetworkBoundResource. Only
 * error sets message, and data may be null in any state.
 */
package com.belviren.famousreader.repository.webservice.cache;

/**
 * 带加载状态的数据
 */
public class Resource<T> {

    public enum Status {SUCCESS, ERROR, LOADING}

    public final Status status;

    public final T data;

    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
