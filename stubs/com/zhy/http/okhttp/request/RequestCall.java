// Stand-in for OkHttpUtils' RequestCall (not served here): only the members this project calls.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. execute(callback) runs it on OkHttp's threads: onBefore, then onResponse
 * or onError, then onAfter, all on the Android main thread; the body is parsed off it.
 */
public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    public <T> Call execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.runOnMain(() -> callback.onBefore(request, id));
        Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        fail(call, response, new IOException("Canceled"));
                    } else if (!response.isSuccessful()) {
                        fail(call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                    } else {
                        final T result = callback.parseNetworkResponse(response, id);
                        utils.runOnMain(() -> {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        });
                    }
                } catch (Exception e) {
                    fail(call, response, e);
                } finally {
                    response.close();
                }
            }

            private void fail(final Call call, final Response response, final Exception e) {
                utils.runOnMain(() -> {
                    callback.onError(call, response, e, id);
                    callback.onAfter(id);
                });
            }
        });
        return call;
    }
}
