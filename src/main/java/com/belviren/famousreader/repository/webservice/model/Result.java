/*
 * Gson model of the server's common response envelope. errno is a primitive, so a body without it
 * reads as 0, the success value.
 */
package com.belviren.famousreader.repository.webservice.model;

/**
 * 接口统一返回：errno 为0表示成功，否则 errmsg 说明原因
 */
public class Result<T> {

    private int errno;

    private String errmsg;

    private T data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
