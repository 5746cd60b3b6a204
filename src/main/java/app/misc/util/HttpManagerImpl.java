package app.misc.util;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import m.b0;
import m.d0;

public class HttpManagerImpl implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callback) {
        // The cast below assumes d() returns an h.z.a.a.b.a builder, and any other type throws
        // ClassCastException.
        h.z.a.a.b.d requestBuilder = h.z.a.a.a.d();
        requestBuilder.a(url);
        h.z.a.a.b.a getBuilder = (h.z.a.a.b.a) requestBuilder;
        getBuilder.a(params);
        // Both outcomes are forwarded straight to callback, and the int argument is ignored.
        getBuilder.a().b(new h.z.a.a.c.c() {

            @Override
            public void a(String s, int i) {
                callback.onResponse(s);
            }

            @Override
            public void a(m.e_2 call, d0 response, Exception e, int i) {
                callback.onError(a(e, response));
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // This uses f() rather than d(), and the cast below assumes an h.z.a.a.b.e_2 builder.
        h.z.a.a.b.d requestBuilder = h.z.a.a.a.f();
        requestBuilder.a(url);
        h.z.a.a.b.e_2 postBuilder = (h.z.a.a.b.e_2) requestBuilder;
        postBuilder.a(params);
        postBuilder.a().b(new h.z.a.a.c.c() {

            @Override
            public void a(String s, int i) {
                callBack.onResponse(s);
            }

            @Override
            public void a(m.e_2 call, d0 response, Exception e, int i) {
                callBack.onError(a(e, response));
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback fileCallback) {
        h.z.a.a.b.d getBuilder = h.z.a.a.a.d();
        getBuilder.a(url);
        ((h.z.a.a.b.a) getBuilder).a().b(new h.z.a.a.c.b(path, fileName) {

            @Override
            public void a(b0 request, int i) {
                // Keep the super call first, because overriding without it drops whatever
                // h.z.a.a.c.b does at this step.
                super.a(request, i);
                fileCallback.onBefore();
            }

            @Override
            public void a(float v, long l, int i) {
                // Both values are passed through unchanged.
                fileCallback.onProgress(v, l);
            }

            @Override
            public void a(File file, int i) {
                fileCallback.onResponse(file);
            }

            @Override
            public void a(m.e_2 call, d0 response, Exception e, int i) {
                fileCallback.onError(a(e, response));
            }
        });
    }
}
