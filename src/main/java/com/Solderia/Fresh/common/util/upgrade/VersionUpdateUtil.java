/*
 * Checks a server-supplied UpdateModel against a local version and prompts the user to update.
 * checkUpdate records whether user feedback is wanted and passes the model to handleUpdateModel,
 * which stores the server version and posts MSG_CHECK_UPDATE to the handler. The handler then runs
 * checkLocalVersion, which compares the two versions with compareVersions. A newer server version
 * opens a MyUpdatedialog whose positive button opens the store page and whose negative button
 * closes the dialog, or ends the app when the update is mandatory; otherwise a notice appears only
 * when feedback was requested. The handler also installs an APK from savePath through RxAppTool,
 * falling back to AndPermission's install flow, and feeds other message values to progressBar.
 */
package com.Solderia.Fresh.common.util.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.upgrade.Rxtools.RxAppTool;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.fuc.main.common.draw.setting.UpdateModel;
import com.common.frame.common.FrameApplication;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.install.InstallRequest;

import java.io.File;

public class VersionUpdateUtil {

    private Context context;
    private UpdateModel updateModel;
    private String serviceVersion;
    private String localVersion;
    /**
     * Message codes for the handler; any other what value is read as a progress value for
     * progressBar.
     */
    private final int MSG_CHECK_UPDATE = 1;
    private final int MSG_ERROR = 2;
    private final int MSG_INSTALL = 3;
    private CustomProgress progressDialog;
    /**
     * Set on each checkUpdate call; when false, showError and the not-newer notice stay silent.
     */
    private boolean showFeedback;

    private ProgressBar progressBar;
    private MyDownloadDialog downloadDialog;

    /**
     * Folder under the external storage root from which the APK is installed; install paths are
     * this plus apkName.
     */
    private final String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "LoanSM" + File.separator;

    /**
     * Evaluated once when the object is created, before any checkUpdate call assigns
     * serviceVersion; later changes to serviceVersion do not rebuild it.
     */
    private String apkName = CommonUtil.concat(new String[]{serviceVersion,"_loan.apk"});

    /**
     * Must run on a thread with a Looper, because the handler field is built with the no-argument
     * Handler constructor, which binds to the current thread's Looper and throws if there is none.
     */
    public VersionUpdateUtil(Context context) {
        this.context = context;
        progressDialog = new CustomProgress(context);
    }

    /**
     * Versions are compared part by part as integers, split at the dots, with missing parts taken
     * as 0. For example, "1.4.0" beats the local "1.3.7" because 4 exceeds 3. Integer.parseInt
     * throws NumberFormatException on any remaining non-digit character.
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            // The first differing part decides: "1.10" against "1.9" gives 1 because 10 > 9, while
            // "1.3" against "1.3.0" gives 0.
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private void checkLocalVersion() {
        // Only a strictly newer server version prompts; with local "1.3.7", a server "1.3.7" or
        // "1.3.6" goes to the else branch.
        if (compareVersions(serviceVersion, localVersion) > 0) {
            String apkUrl = updateModel.getData().getUrl();
            String updateMessage = updateModel.getData().getContent();
            // Server text may contain a backslash followed by n as two plain characters; these are
            // turned into real line breaks for the dialog.
            updateMessage = updateMessage.replace("\\n","\n");
            String title = updateModel.getData().getTitle();
            // When isType() returns true the update is mandatory, which changes what the negative
            // button does.
            boolean isMandatory = updateModel.getData().isType();
            showUpdateDialog(isMandatory, title,updateMessage, apkUrl);
        } else {
            if (showFeedback) {
                showProgressDialog();
            }
        }
    }

    /**
     * Stores the model and hands off to the handler, so the comparison and the dialog run on the
     * handler's thread.
     */
    private void handleUpdateModel(UpdateModel updateModel) {
        if (updateModel == null) {
            showError("系統錯誤");
            return;
        }
        this.updateModel = updateModel;

        if (this.updateModel.getData() != null) {
            // With data present but an empty version, nothing happens and no message is shown.
            if (!TextUtils.isEmpty(this.updateModel.getData().getVersio())) {
                serviceVersion = this.updateModel.getData().getVersio();
                handler.sendEmptyMessage(MSG_CHECK_UPDATE);
            }
        } else {
            showError("當前為最新版本，不需要更新");
        }
    }

    private void showError(String msg) {
        if (!showFeedback) {
            return;
        }

        if (CommonUtil.isEmpty(msg)) {
            msg = "系統錯誤！";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on msg.what, running on the Looper of the thread that created this object.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int message = msg.what;
            if (MSG_CHECK_UPDATE == message) {
                checkLocalVersion();
            } else if (MSG_ERROR == message) {
                showError("下載軟件異常");
            } else if (MSG_INSTALL == message) {
                // Expects downloadDialog to be assigned; it is dismissed before the install
                // starts.
                downloadDialog.dismiss();
                // On Android 8.0 and later, if starting the install throws, installApk retries
                // through AndPermission's install request, which handles permission first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        RxAppTool.installApk(context,
                                CommonUtil.concat(new String[]{savePath, apkName}));
                    } catch (Exception ex) {
                        installApk();
                    }
                } else {
                    RxAppTool.installApk(context,
                            CommonUtil.concat(new String[]{savePath, apkName}));
                }
            } else {
                Log.e("接收到的进度：", msg.what + "");
                progressBar.setProgress(msg.what);
            }
        }
    };

    private void showUpdateDialog(boolean isMandatory, String title, String updateMessage,
                                  final String apkUrl) {
        Log.e("isMandatory=", isMandatory + "");
        Log.e("updateMessage=", updateMessage);
        Log.e("apkUrl=", apkUrl);
        MyUpdatedialog.Builder builder = new MyUpdatedialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(updateMessage);
        // The positive button sends the user to the store listing; the dialog is dismissed first
        // so it is gone when they return.
        builder.setPositiveButton(context.getResources().getString(R.string.go_update), (dialog, which) -> {
            dialog.dismiss();
            openAppStore();
        });

        DialogInterface.OnClickListener negativeListener;
        String buttonName = "";
        // Both branches take the label from getButtonnName(); only the action differs.
        if (!isMandatory) {
            buttonName = updateModel.getData().getButtonnName();
            negativeListener = (dialog, which) -> {
                dialog.dismiss();
            };
        } else {
            buttonName = updateModel.getData().getButtonnName();
            // For a mandatory update, declining ends the process, so the app can't keep running on
            // the old version.
            negativeListener = (dialog, which) -> {
                dialog.dismiss();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            };
        }

        builder.setNegativeButton(buttonName, negativeListener);
        builder.create().show();
    }

    private void openAppStore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.Solderia.Fresh");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FrameApplication.getInstance().startActivity(intent);
    }

    /**
     * AndPermission first checks permission to install packages. Its rationale dialog lets the
     * user continue with executor.execute() or abort with executor.cancel(). Only the granted
     * callback starts the install intent, and a denial ends silently.
     */
    private void installApk() {
        File apkFile = new File(CommonUtil.concat(new String[]{savePath, apkName}));
        InstallRequest installRequest = AndPermission.with(context).install();
        installRequest.file(apkFile);
        installRequest.rationale(new Rationale<File>() {
            @Override
            public void showRationale(Context context, File data, RequestExecutor executor) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VersionUpdateUtil.this.context,
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setCancelable(false);
                builder.setTitle(VersionUpdateUtil.this.context.getResources().getString(R.string.remind_));
                builder.setMessage(VersionUpdateUtil.this.context.getResources()
                        .getString(R.string.update_jurisdiction_hint));
                builder.setPositiveButton(VersionUpdateUtil.this.context.getResources()
                        .getString(R.string.common_ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(VersionUpdateUtil.this.context.getResources()
                        .getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        installRequest.onGranted(new Action<File>() {
            @Override
            public void onAction(File data) {
                RxAppTool.installApk(context,
                        CommonUtil.concat(new String[]{savePath, apkName}));
            }
        });
        installRequest.onDenied(new Action<File>() {
            @Override
            public void onAction(File data) {

            }
        });
        installRequest.start();
    }

    /**
     * Shown when no newer version exists and feedback was requested; of the two click listeners
     * the first does nothing and the second dismisses, and cancelling dismisses as well.
     */
    private void showProgressDialog() {
        progressDialog.showDialog(context.getResources().getString(R.string.new_update_title),
                context.getResources().getString(R.string.remind_), "",
                context.getResources().getString(R.string.common_ensure)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.dismiss();
                    }
                }, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Public entry point; the local version is a fixed string rather than read from the installed
     * package, so every comparison uses "1.3.7" whatever build is running.
     */
    public void checkUpdate(boolean _showFeedback, UpdateModel updateModel) {
        localVersion = "1.3.7";

        showFeedback = _showFeedback;
        handleUpdateModel(updateModel);
    }

}
