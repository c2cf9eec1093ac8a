// Stand-in for the OkGo library's Callback: the steps of a request, all called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onStart();

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Called on the network thread to turn the raw answer into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
