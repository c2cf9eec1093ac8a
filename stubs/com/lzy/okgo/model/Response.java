// Stand-in for the OkGo library's Response: the converted body of an answer (null when no answer came).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
