/*
 * Implements the update library's HttpManager with OkHttpUtils. asyncGet and asyncPost send string
 * parameters and hand the response body to the caller's Callback. download fetches a URL by GET
 * into path/fileName and relays start, progress, the saved file and errors to a FileCallback.
 * Every handler runs from the builders' asynchronous execute. Each error reaches the caller as the
 * value of validateError(e, response), never as the raw exception.
 */
package app.misc.util;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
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
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url);
        getBuilder.params(params);
        // The wrapper callback only forwards results: the response string goes through unchanged,
        // and the request id is dropped.
        getBuilder.build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                callback.onResponse(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                callback.onError(validateError(e, response));
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // This uses post() rather than get().
        PostFormBuilder postBuilder = OkHttpUtils.post();
        postBuilder.url(url);
        // The rest of the flow matches asyncGet, with the parameters attached through the
        // PostFormBuilder instead.
        postBuilder.params(params);
        postBuilder.build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                callBack.onError(validateError(e, response));
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback fileCallback) {
        // No parameters are attached here; the target directory and file name go to FileCallBack,
        // which supplies the File that onResponse receives.
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url);
        getBuilder.build().execute(new FileCallBack(path, fileName) {

            @Override
            public void onBefore(Request request, int id) {
                // Keep the super call first, because overriding without it drops whatever
                // FileCallBack does at this step.
                super.onBefore(request, id);
                fileCallback.onBefore();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress and total are relayed exactly as FileCallBack reports them, with no
                // scaling or rounding.
                fileCallback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file, int id) {
                fileCallback.onResponse(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                fileCallback.onError(validateError(e, response));
            }
        });
    }
}
