/*
 * Wraps one finished Retrofit call as either a body or an error message, together with an
 * HTTP-style code. Callers handle network failures and non-2xx replies through this one type.
 */
package com.belviren.famousreader.repository.webservice.cache;

import java.io.IOException;

import retrofit2.Response;

/**
 * 一次接口调用的结果：成功时的body，或失败时的错误信息
 */
public class ApiResponse<T> {

    public final int code;

    public final T body;

    public final String errorMessage;

    public ApiResponse(Throwable error) {
        // A transport failure has no HTTP status, so 500 is used, which makes isSuccessful false.
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            body = null;
            // Prefers the server's error body text and falls back to the HTTP reason phrase when
            // that body is missing, unreadable or blank.
            errorMessage = message == null || message.trim().isEmpty() ? response.message() : message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
