package app.misc.util;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HttpManagerImpl implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callback) {
        // The cast below assumes get() returns a GetBuilder, and any other type throws
        // ClassCastException.
        OkHttpRequestBuilder requestBuilder = OkHttpUtils.get();
        requestBuilder.url(url);
        GetBuilder getBuilder = (GetBuilder) requestBuilder;
        getBuilder.params(params);
        // Both outcomes are forwarded straight to callback, and the int argument is ignored.
        getBuilder.build().execute(new StringCallback() {

            @Override
            public void onResponse(String s, int i) {
                callback.onResponse(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                callback.onError(validateError(e, response));
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // This uses post() rather than get(), and the cast below assumes a PostFormBuilder.
        OkHttpRequestBuilder requestBuilder = OkHttpUtils.post();
        requestBuilder.url(url);
        PostFormBuilder postBuilder = (PostFormBuilder) requestBuilder;
        postBuilder.params(params);
        postBuilder.build().execute(new StringCallback() {

            @Override
            public void onResponse(String s, int i) {
                callBack.onResponse(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                callBack.onError(validateError(e, response));
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback fileCallback) {
        OkHttpRequestBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url);
        ((GetBuilder) getBuilder).build().execute(new FileCallBack(path, fileName) {

            @Override
            public void onBefore(Request request, int i) {
                // Keep the super call first, because overriding without it drops whatever
                // FileCallBack does at this step.
                super.onBefore(request, i);
                fileCallback.onBefore();
            }

            @Override
            public void inProgress(float v, long l, int i) {
                // Both values are passed through unchanged.
                fileCallback.onProgress(v, l);
            }

            @Override
            public void onResponse(File file, int i) {
                fileCallback.onResponse(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                fileCallback.onError(validateError(e, response));
            }
        });
    }
}
