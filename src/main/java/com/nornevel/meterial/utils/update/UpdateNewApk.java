/*
 * Works in two phases. lookVersion queues the request on OkHttp's own threads. onResponse then
 * parses the reply off the main thread and posts the version check and dialog to the main looper.
 * Any failure ends quietly with no dialog: a network error, bad JSON, a success flag other than 1,
 * missing data, or a version code that is absent or not a number.
 */
package com.nornevel.meterial.utils.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.nornevel.meterial.R;
import com.nornevel.meterial.bean.UpdateBean;
import com.nornevel.meterial.publiclibrary.components.okhttp.OkHttpHelper;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server for the newest version (GET Index/getVersion) and, when its versioncode is
 * above the installed versionCode, offers the download. A forced update cannot be put off: the
 * dialog has no "later" and the screen closes once the download is opened.
 */
public class UpdateNewApk implements Callback {
    private final Activity mActivity;
    private final OkHttpHelper mOkHttpHelper;
    /**
     * Bound to the main looper so that work started from the OkHttp callback can show the dialog
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateNewApk(Activity activity, OkHttpHelper okHttpHelper) {
        mActivity = activity;
        mOkHttpHelper = okHttpHelper;
    }

    public void lookVersion() {
        Request request = new Request.Builder().url(Constants.BASE_URL + "Index/getVersion").build();
        mOkHttpHelper.getOkHttpClient().newCall(request).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final UpdateBean bean;
        try {
            // string() reads the whole body. Gson's parse errors are RuntimeExceptions, so bad
            // JSON returns here. The finally block closes the response on every path, including an
            // IOException that propagates from string().
            bean = new Gson().fromJson(response.body().string(), UpdateBean.class);
        } catch (RuntimeException e) {
            return;
        } finally {
            response.close();
        }
        // Only an explicit success of 1 with a data object leads to the prompt.
        if (bean == null || bean.getSuccess() != 1 || bean.getData() == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The comparison also runs inside the posted task, so the package manager is
                // queried on the main thread.
                if (isNewer(bean.getData())) {
                    offer(bean.getData());
                }
            }
        });
    }

    private boolean isNewer(UpdateBean.DataEntity data) {
        try {
            int installed = mActivity.getPackageManager()
                    .getPackageInfo(mActivity.getPackageName(), 0).versionCode;
            // Example: a server value of " 12 " trims to 12. If 11 is installed the prompt is
            // offered, and if 12 is installed it is not. A null versioncode throws on trim and
            // counts as not newer.
            return Integer.parseInt(data.getVersioncode().trim()) > installed;
        } catch (PackageManager.NameNotFoundException | NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private void offer(final UpdateBean.DataEntity data) {
        // The posted task may run after the screen has begun closing, so no dialog is built in
        // that case.
        if (mActivity.isFinishing()) {
            return;
        }
        // For a forced update, back presses and outside taps do not dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(mActivity.getString(R.string.update_title, data.getVersion()))
                .setMessage(data.getIntro())
                .setCancelable(!data.isIsforce())
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the URL with whatever handles ACTION_VIEW, and the download
                        // happens in that app. startActivity throws ActivityNotFoundException if
                        // nothing can handle it.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
                        // Closing the screen is what keeps a forced update from being skipped once
                        // the link has been opened.
                        if (data.isIsforce()) {
                            mActivity.finish();
                        }
                    }
                });
        if (!data.isIsforce()) {
            // A null listener means the button only dismisses the dialog.
            builder.setNegativeButton(R.string.update_later, null);
        }
        builder.show();
    }
}
