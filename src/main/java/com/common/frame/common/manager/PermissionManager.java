/*
 * Runs Android runtime permission requests for a weakly held Activity or Fragment target and
 * reports the outcome through PermissionListener. request stores the listener, message and
 * forceRequest flag, then asks the target for the missing permissions with request code 1000. It
 * calls onGranted at once when nothing is missing or the platform is below M. The host must
 * forward its onRequestPermissionsResult here. A denial opens a CustomProgress dialog whose
 * confirm action leads to the app details settings or to onRetry, and whose cancel action calls
 * onRefused.
 */
package com.common.frame.common.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.frame.R;
import com.common.frame.common.weight.CustomProgress;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 权限管理类
 */
public class PermissionManager {

    /**
     * Last non-empty deniedMessage. It is kept across requests and passed to the result, retry and
     * refusal callbacks.
     */
    private String message;
    /**
     * Replaced only by a non-null listener, so a later request with null keeps the earlier
     * listener.
     */
    private PermissionListener listener;
    private CustomProgress progressDialog;
    /**
     * Set on every request. After a denial it chooses between onRetry and opening the settings
     * screen.
     */
    private boolean forceRequest;
    /**
     * Held weakly so the manager does not keep the Activity or Fragment alive. Once the target is
     * collected, permission requests and settings launches are skipped.
     */
    private WeakReference<Object> target;

    public PermissionManager(Object target) {
        this.target = new WeakReference<>(target);
    }

    /**
     * 使用系统或者默认提示
     *
     * @param activity      任意activity
     * @param listener       授权请求的回调
     * @param permissions    要请求的权限列表
     * @param deniedMessage  自定义提示信息
     */
    public void request(Activity activity, PermissionListener listener, String[] permissions, String deniedMessage) {
        // Uses forceRequest false, so confirming the denial dialog always opens the app settings.
        request(activity, listener, permissions, deniedMessage, false);
    }

    /**
     * @param activity       activity
     * @param listener       授权请求的回调
     * @param permissions    要请求的权限列表
     * @param deniedMessage  自定义提示信息
     */
    public void request(Activity activity, PermissionListener listener,String[] permissions, String deniedMessage, boolean forceRequest) {
        this.forceRequest = forceRequest;
        if(listener != null){
            this.listener = listener;
        }
        if (!TextUtils.isEmpty(deniedMessage)) {
            this.message = deniedMessage;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the permissions not yet granted go into the system prompt.
            if (getDeniedPermissions(activity, permissions).length != 0) {
                requestPermissions(getDeniedPermissions(activity, permissions));
                // Returns early, so onGranted waits for onRequestPermissionsResult.
                return;
            }
        }

        if (this.listener != null) {
            // Passes the deniedMessage argument, which may be empty, rather than the stored
            // message.
            this.listener.onGranted(permissions, deniedMessage);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(String[] permissions) {
        // Only Activity and Fragment targets can request. Any other target, or one that has been
        // collected, makes this a silent no-op.
        if(hasTarget() && target.get() instanceof Activity){
            ((Activity)target.get()).requestPermissions(permissions,1000);
        }else if(hasTarget() && target.get() instanceof Fragment){
            ((Fragment)target.get()).requestPermissions(permissions,1000);
        }

    }

    /**
     * Below API M the list stays empty, so every permission counts as granted.
     */
    public String[] getDeniedPermissions(Activity target, String[] permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                boolean granted = target.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    deniedPermissions.add(permission);
                }
            }
        }
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    /**
     * 授权请求回调处理
     *
     * @param context      任意上下文
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 结果列表
     */
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        // Results with other request codes are ignored, so the host can forward all of its
        // callbacks here.
        if (requestCode == 1000) { //本类发起的授权请求
            boolean granted = true;
            //判断是否权限授予成功
            for (int index = 0; index < permissions.length; index++) {
                // Stops at the first result that is not granted. For example, results [granted,
                // denied] mark the whole request as denied.
                int grantResult = grantResults[index];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }else{
                    // For a granted entry, when isXiaomi() is true and isAppOpDenied returns
                    // false, that single permission is requested again.
                    if(isXiaomi() && !isAppOpDenied(permissions[index])){
                        requestPermissions(new String[]{permissions[index]});
                    }
                }
            }
            if (granted && listener != null) {
                listener.onGranted(permissions, message);
            } else {
                if (!granted && this.listener != null) {
                    // A denial with no listener does nothing. With a listener, the dialog's
                    // confirm action goes to handleDenied and its cancel action to handleRefusal.
                    showDialog(context, context.getString(R.string.frame_no_permission_to_open), v -> handleDenied(permissions, context, v), v -> handleRefusal(permissions, v));
                }
            }
        }
    }
    /**
     * 判断应用操作状态是否被禁
     *
     * @param permission
     * @return
     */
    private boolean isAppOpDenied(String permission) {

        // Builds an app-op name from the permission. The two location permissions map to fixed
        // names, and any other permission uses the lowercased text after its last dot with
        // android: in front; for example, android.permission.CAMERA becomes android:camera.
        String op = "";
        if (permission != null) {
            if (permission.contains("ACCESS_COARSE_LOCATION")) {
                op = "android:coarse_location";
            } else if (permission.contains("ACCESS_FINE_LOCATION")) {
                op = "android:fine_location";
            } else {
                op = "android:" + permission.substring(permission.lastIndexOf(".") + 1).toLowerCase();
            }
        }

        // A value of -1 means no check ran (null permission, older platform or no usable target),
        // and that case is reported as not denied.
        int result = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!"".equals(op)) {
                if(hasTarget() && target.get() instanceof Activity){
                    AppOpsManager appOpsMgr = (AppOpsManager) ((Activity)target.get()).getSystemService(Context.APP_OPS_SERVICE);
                    assert appOpsMgr != null;
                    result = appOpsMgr.checkOp(op, Binder.getCallingUid(), ((Activity)target.get()).getPackageName());
                }else if(hasTarget() && target.get() instanceof Fragment){
                    Activity activity = ((Fragment)target.get()).getActivity();
                    AppOpsManager appOpsMgr = null;
                    if(activity != null){
                        appOpsMgr = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                    }
                    assert appOpsMgr != null;
                    result = appOpsMgr.checkOp(op, Binder.getCallingUid(), activity.getPackageName());
                }
            }
        }
        if (result == -1) {
            return false;
        } else {
            // Any checkOp result other than 1 counts as denied.
            return result != 1;
        }
    }

    private boolean shouldShowRationale(String[] permissions) {
        // Returns true only if every permission still warrants a rationale, and false at the first
        // one that does not or when there is no Activity or Fragment target. A Fragment with no
        // activity yields true.
        boolean should = true;
        if(hasTarget() && target.get() instanceof Activity){
            for (int index = 0; index < permissions.length; index++) {
                if(!((Activity)target.get()).shouldShowRequestPermissionRationale(permissions[index])){
                    return false;
                }
            }
        }else if(hasTarget() && target.get() instanceof Fragment){
            if(((Fragment)target.get()).getActivity() != null){
                for (int index = 0; index < permissions.length; index++) {
                    if(!((Fragment)target.get()).getActivity().shouldShowRequestPermissionRationale(permissions[index])){
                        return false;
                    }
                }
            }
        }else{
            should = false;
        }
        return should;
    }

    /**
     *  判断是否是小米手机
     * @return
     */
    public boolean isXiaomi(){
        // Exact, case-sensitive comparison with Build.MANUFACTURER.
        if(Build.MANUFACTURER.equals("Xiaomi")){
            return true;
        }
        return false;
    }

    /**
     * 显示Dialog
     *
     *
     * @param message 提示内容
     * @param okListener 确认按钮
     * @param cancelListener 取消按钮
     */
    public void showDialog(Context context, String message, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // The dialog is created once with the first context passed and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new CustomProgress(context);
        }
        progressDialog.showMessageDialog(message, "", cancelListener, okListener,false, null);

    }

    private void handleDenied(String[] permissions, Context context, View v) {
        dismissDialog();
        if(this.forceRequest){
            // With forceRequest on, the settings screen opens only above API M and only when
            // shouldShowRationale is false. Otherwise onRetry lets the caller ask again.
            if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !shouldShowRationale(permissions))) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                if(hasTarget() && target.get() instanceof Activity){
                    // Opens the details page for this app's own package with request code 1000, so
                    // the result returns to the target.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    ((Activity)target.get()).startActivityForResult(intent, 1000);
                }else if(hasTarget() && target.get() instanceof Fragment){
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    ((Fragment)target.get()).startActivityForResult(intent,1000);
                }
            }else{
                listener.onRetry(permissions, message);
            }
        }else{
            // Without forceRequest, confirming the dialog always sends the user to the app details
            // settings.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            if(hasTarget() && target.get() instanceof Activity){
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                ((Activity)target.get()).startActivityForResult(intent, 1000);
            }else if(hasTarget() && target.get() instanceof Fragment){
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                ((Fragment)target.get()).startActivityForResult(intent,1000);
            }
        }
    }


    private void handleRefusal(String[] permissions, View v) {
        dismissDialog();
        // A refusal reports the stored message rather than a per-call one.
        listener.onRefused(permissions, message);
    }

    /**
     * 关闭窗口
     */
    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 是否还持有目标资源
     * @return
     */
    private boolean hasTarget(){
        // False once the weakly held target has been collected.
        return target != null && target.get() != null;
    }

    /**
     * 授权请求回调接口
     */
    public interface PermissionListener {
        /**
         * 已经授权
         *
         * @param permissions 需授权列表
         * @param message     提示
         */
        void onGranted(String[] permissions, String message);

        /**
         * 权限拒绝
         *
         * @param permissions 需授权列表
         * @param message     提示
         */
        void onRefused(String[] permissions, String message);

        /**
         * 重试
         *
         * @param permissions 需授权列表
         * @param message     提示
         */
        void onRetry(String[] permissions, String message);
    }


}
