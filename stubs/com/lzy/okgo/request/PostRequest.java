// Stand-in for the OkGo library's PostRequest: POSTs the params as a form body through okhttp 3 on its
// dispatcher thread and reports to the callback on the main Looper (non-2xx or a failed call -> onError).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {
    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final Callback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send(callback);
        } else {
            main().post(new Runnable() {
                @Override
                public void run() {
                    send(callback);
                }
            });
        }
    }

    private void send(final Callback<T> callback) {
        callback.onStart();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            deliver(callback, new Response<T>(null), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) {
                try {
                    T body = callback.convertResponse(answer);
                    deliver(callback, new Response<T>(body), answer.isSuccessful());
                } catch (Throwable e) {
                    deliver(callback, new Response<T>(null), false);
                } finally {
                    answer.close();
                }
            }
        });
    }

    /**
     * OkGo's own error Response carries the exception and the HTTP code; here onError gets only a
     * null body, or the body of a non-2xx answer.
     */
    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final boolean success) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
