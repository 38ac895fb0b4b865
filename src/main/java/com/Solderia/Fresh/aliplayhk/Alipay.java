/*
 * Runs a payment and reports its outcome. start() creates a Handler on the main looper, then calls
 * PayTask.payV2 on a new thread, because that call blocks until the payment ends. The returned map
 * is posted back to onResult, which reads resultStatus and makes one call on the callback:
 * onSuccess, onProcessing, onCancel or onError with one of the ERROR_ constants.
 */
package com.Solderia.Fresh.aliplayhk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed Alipay order string with the Alipay SDK off the main thread and reports the
 * result on the main thread.
 */
public class Alipay {

    public static final int ERROR_RESULT = 1;   //支付结果解析错误
    public static final int ERROR_PAY = 2;      //支付失败
    public static final int ERROR_NETWORK = 3;  //网络连接错误

    private Activity activity;
    private String orderInfo;
    private AlipayResultCallBack callBack;

    public Alipay(Activity activity, String orderInfo, AlipayResultCallBack callBack) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    public void start() {
        // The Handler is bound to the main looper rather than to the calling thread, so onResult
        // runs on the main thread wherever start() is called from.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }).start();
    }

    private void onResult(Map<String, String> result) {
        // With no callback the result is dropped, and nothing else observes it.
        if (callBack == null) {
            return;
        }
        if (result == null || result.get("resultStatus") == null) {
            callBack.onError(ERROR_RESULT);
            return;
        }
        // For example, "6001" calls onCancel. Any code not listed here, such as "4000", falls to
        // default and calls onError(ERROR_PAY).
        switch (result.get("resultStatus")) {
            case "9000":
                callBack.onSuccess();
                break;
            case "8000":
                callBack.onProcessing();
                break;
            case "6001":
                callBack.onCancel();
                break;
            case "6002":
                callBack.onError(ERROR_NETWORK);
                break;
            default:
                callBack.onError(ERROR_PAY);
                break;
        }
    }

    /**
     * Each start() leads to at most one call on these methods, always on the main thread.
     */
    public interface AlipayResultCallBack {
        void onSuccess();

        void onProcessing();

        void onCancel();

        void onError(int error);
    }
}
