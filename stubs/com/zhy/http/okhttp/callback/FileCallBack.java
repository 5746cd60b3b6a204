// Stand-in for OkHttpUtils' FileCallBack (not served here): only the members this project calls.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Saves the response body to destFileDir/destFileName, reporting inProgress on the main thread. */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Makes sure the destination directory exists before the download starts. */
    @Override
    public void onBefore(Request request, int id) {
        new File(destFileDir).mkdirs();
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        File part = new File(dir, destFileName + ".part");
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (percent != lastPercent || total <= 0) {
                    lastPercent = percent;
                    final float progress = total > 0 ? done * 1f / total : 0f;
                    OkHttpUtils.getInstance().runOnMain(() -> inProgress(progress, total, id));
                }
            }
        }
        if (file.exists() && !file.delete() || !part.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
        return file;
    }
}
