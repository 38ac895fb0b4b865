package com.Solderia.Fresh.fuc.main.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.upgrade.MyUpdatedialog;
import com.Solderia.Fresh.common.util.upgrade.VersionUpdateUtil;
import com.Solderia.Fresh.common.weight.CustomProgress;
import com.Solderia.Fresh.fuc.splash.AppConfigModel;
import com.common.frame.common.FrameApplication;
import com.common.frame.common.utils.SpCacheUtil;

/**
 * 应用程序软件更新操作：比较服务器版本与本地版本，并弹出更新对话框
 */
public class VersionUpdateDialog {

    /**
     * handler消息
     */
    private final int updateMessageWhat = 1;

    private Context context;
    private CustomProgress progressDialog;
    /**
     * 储存更新相关的标记
     */
    protected SpCacheUtil.Builder cacheBuilder;
    /**
     * 服务器返回的数据结构
     */
    private AppConfigModel.DataBean.DownLoadInfoBean downloadInfo;
    /**
     * 是否在没有更新的时候提示
     */
    private boolean isRemindEnabled;
    /**
     * 是否保存忽略的版本
     */
    private boolean shouldSaveVersion;
    //服务器上的版本
    private String serviceVersion;
    //本地版本
    private String localVersion;

    public VersionUpdateDialog(Context context) {
        progressDialog = new CustomProgress(context);
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        cacheBuilder = builder;
        this.context = context;
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds this object. A message
     * with what equal to 1 runs checkVersion again.
     */
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (updateMessageWhat == msg.what) {
                checkVersion();
            }
        }
    };

    /**
     * 检查是否更新：按' . '分段后逐段按整数比较
     */
    private void checkVersion() {
        // The parts between the dots are compared one by one, so "2.0" is above "1.3.7"; parseInt
        // throws on any non-digit.
        // Equal or lower server versions only prompt when reminders are on.
        if (VersionUpdateUtil.compareVersions(serviceVersion, localVersion) > 0) {
            String apkURL = downloadInfo.getUrl();
            // Turns literal backslash-n pairs in the server text into real line breaks.
            String updateMessage = downloadInfo.getContent().replace("\\n", "\n");
            //标题
            String title = downloadInfo.getTitle();
            //是否为强制更新
            boolean isMandatory = downloadInfo.isType();
            // The "is_update_key" flag is stored as false before the update dialog is shown.
            cacheBuilder.setKey("is_update_key");
            cacheBuilder.setValue(false);
            cacheBuilder.commit();
            showUpdateDialog(isMandatory, title, updateMessage, apkURL);
        } else {
            if (isRemindEnabled) {
                showRemindDialog();
            }
        }
    }

    /**
     * 版本检测，bean对象是null的时候的错误提示 和 不是null的验证
     */
    private void handleDownloadInfo(AppConfigModel.DataBean.DownLoadInfoBean downloadInfoBean ) {
        // A null bean only produces a toast, and only when reminders are on.
        if (null==downloadInfoBean){
            showError("系統錯誤");
        }else {
            downloadInfo = downloadInfoBean;
            if (downloadInfo != null) {
                // An empty server version ends the check silently, with neither a dialog nor a
                // toast.
                if (!TextUtils.isEmpty(downloadInfo.getVersio())) {
                    serviceVersion = downloadInfo.getVersio();
                    checkVersion();
                }
            } else {
                showError("當前為最新版本，不需要更新");
            }
        }
    }

    private void showError(String errorMessage) {
        if (!isRemindEnabled) {
            return;
        }
        // An empty message falls back to a default error text.
        errorMessage = CommonUtil.isEmpty(errorMessage) ? "系統錯誤！" : errorMessage;
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示更新对话框
     *
     * @param isMandatory   是否强制更新
     * @param updateMessage 更新信息
     * @param apkURL        apk的下载地址
     */
    private void showUpdateDialog(boolean isMandatory, String title, String updateMessage, final String apkURL) {
        // 输出日志
        Log.e("isMandatory=", "" + isMandatory);
        Log.e("updateMessage=", updateMessage);
        Log.e("apkUrl=", apkURL);
        MyUpdatedialog.Builder builder = new MyUpdatedialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(updateMessage);
        builder.setPositiveButton(context.getResources().getString(R.string.go_update), (dialog, which) -> {

            // For a mandatory update the dialog stays open after the tap, so the user cannot get
            // past it. The download page opens in both cases.
            if (!isMandatory) {
                dialog.dismiss();
            }
            openDownloadUrl();
        });
        if (!isMandatory) {
            // The label of the decline button comes from the server data.
            builder.setNegativeButton(downloadInfo.getButtonnName(), (dialog, which) -> {
                // 不更新，存储本次忽略的版本
                if (shouldSaveVersion) {
                    cacheBuilder.setKey("update_version_key");
                    cacheBuilder.setValue(downloadInfo.getVersio());
                    cacheBuilder.commit();
                }
                dialog.dismiss();
            });
        } else {
            // Declining a mandatory update ends the app through System.exit(0) and then
            // killProcess on its own pid.
            builder.setNegativeButton(downloadInfo.getButtonnName(), (dialog, which) -> {
                dialog.dismiss();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            });
        }
        builder.create().show();
    }


    private void openDownloadUrl() {
        // Spaces are removed from the server url before parsing. The intent is started from the
        // application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
        Uri uri = Uri.parse(downloadInfo.getUrl().replace(" ", ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FrameApplication.getInstance().startActivity(intent);
    }

    /**
     * 显示软件提示对话框
     */
    private void showRemindDialog() {
        String title = context.getResources().getString(R.string.new_update_title);
        String msg = context.getResources().getString(R.string.remind_);
        String ensureText = context.getResources().getString(R.string.common_ensure);
        // The first click listener does nothing, while the second one and cancelling both dismiss
        // the dialog.
        progressDialog.showDialog(title, msg, "", ensureText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * 版本检测，bean对象是null的时候的错误提示 和 不是null的验证
     *
     * @param isRemindEnabled      是否有提示
     * @param downloadInfoBean     服务器上的版本信息 bean
     * @param shouldSaveVersion    是否保存忽略的版本
     */
    public void checkUpdate(boolean isRemindEnabled, AppConfigModel.DataBean.DownLoadInfoBean downloadInfoBean, boolean shouldSaveVersion) {
        // The local version is fixed in the code here rather than read from the installed package,
        // so it is compared with the server's version string as it stands.
        localVersion = "1.3.7";
        this.isRemindEnabled = isRemindEnabled;
        this.shouldSaveVersion = shouldSaveVersion;
        // Both flags must be stored before this call, because showError, checkVersion and the
        // dialog buttons all read them.
        handleDownloadInfo(downloadInfoBean);
    }

}
