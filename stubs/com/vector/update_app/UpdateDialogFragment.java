// Stand-in for update-app's UpdateDialogFragment (not served here): only the members this project calls.
package com.vector.update_app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.File;

/**
 * The update dialog: version, size and update log, "立即更新" downloads the APK through the
 * bean's HttpManager and shows the progress; when done the button installs it. A forced
 * (constraint) update cannot be cancelled. Views are built in code and carry android ids
 * (title, message, text1, button1, button2) so they have names without app resources.
 */
public class UpdateDialogFragment extends DialogFragment {

    /** The Bundle key of the UpdateAppBean. */
    public static final String KEY_VALUES = "update_dialog_values";

    private UpdateAppBean bean;
    private TextView progressView;
    private Button updateButton;
    private File apkFile;

    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        Object value = args == null ? null : args.getSerializable(KEY_VALUES);
        bean = value instanceof UpdateAppBean ? (UpdateAppBean) value : null;
        setCancelable(bean == null || !bean.isConstraint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setTextSize(18);
        title.setText("是否升级到" + text(bean == null ? null : bean.getNewVersion()) + "版本？");
        root.addView(title);

        TextView log = new TextView(context);
        log.setId(android.R.id.message);
        String size = bean == null ? null : bean.getTargetSize();
        log.setText((size == null || size.isEmpty() ? "" : "新版本大小：" + size + "\n\n")
                + text(bean == null ? null : bean.getUpdateLog()));
        log.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(log);

        progressView = new TextView(context);
        progressView.setId(android.R.id.text1);
        progressView.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(progressView);

        updateButton = new Button(context);
        updateButton.setId(android.R.id.button1);
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(v -> onUpdateClick());
        root.addView(updateButton);

        if (isCancelable()) {
            Button later = new Button(context);
            later.setId(android.R.id.button2);
            later.setText("以后再说");
            later.setOnClickListener(v -> dismiss());
            root.addView(later);
        }
        return root;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void onUpdateClick() {
        if (apkFile != null) {
            install(apkFile);
            return;
        }
        if (bean == null || bean.getHttpManager() == null || bean.getApkFileUrl() == null) {
            progressView.setText("下载失败：没有下载地址");
            return;
        }
        updateButton.setEnabled(false);
        bean.getHttpManager().download(bean.getApkFileUrl(), downloadDir(), fileName(),
                new HttpManager.FileCallback() {
                    @Override
                    public void onBefore() {
                        progressView.setText("开始下载");
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        progressView.setText("正在下载 " + Math.round(progress * 100) + "%");
                    }

                    @Override
                    public void onResponse(File file) {
                        apkFile = file;
                        progressView.setText("下载完成");
                        updateButton.setText("安装");
                        updateButton.setEnabled(true);
                        install(file);
                    }

                    @Override
                    public void onError(String error) {
                        progressView.setText("下载失败：" + error);
                        updateButton.setEnabled(true);
                    }
                });
    }

    /** The bean's targetPath, else the app's external files dir, else its cache dir. */
    private String downloadDir() {
        if (bean.getTargetPath() != null) {
            return bean.getTargetPath();
        }
        Context context = requireContext().getApplicationContext();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    private String fileName() {
        String path = Uri.parse(bean.getApkFileUrl()).getLastPathSegment();
        if (path != null && path.endsWith(".apk")) {
            return path;
        }
        return "update_" + text(bean.getNewVersion()) + ".apk";
    }

    /** Hands the APK to the package installer; the file stays where it is if none can take it. */
    private void install(File file) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            progressView.setText("下载完成，请手动安装：" + file.getAbsolutePath());
        }
    }
}
