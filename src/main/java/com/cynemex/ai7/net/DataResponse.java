/*
 * Envelope plus a typed payload; data is null when the reply has none.
 */
package com.cynemex.ai7.net;

public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
