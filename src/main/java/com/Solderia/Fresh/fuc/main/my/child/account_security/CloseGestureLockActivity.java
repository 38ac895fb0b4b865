/*
 * Lets the user turn off gesture lock by redrawing the saved gesture. init shows a greeting with
 * the cached user name, and onInitFinished makes this activity the LockView listener, so each
 * finished drawing arrives in onGestureDrawn. A match disables the gesture setting, returns
 * RESULT_OK with a "closeGesturePassword" extra and finishes. A mismatch counts toward a limit of
 * five: below it, the error pattern shows and is cleared after 500 ms; at the fifth, a toast
 * appears and the activity finishes without calling setResult. A null drawing only clears the
 * pattern.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.FullScreenUtil;
import com.Solderia.Fresh.common.weight.LockView;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class CloseGestureLockActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> implements LockView.onPatternChangeListener {
    @BindView(R.id.close_gesture_lockview)
    LockView lockView;
    @BindView(R.id.close_gesture_tv_name)
    TextView tv_name;

    @BindView(R.id.close_gesture_tv_hint_draw)
    TextView tvHint;

    /**
     * Mismatches counted for this activity instance only; it is not saved, so a new instance
     * starts again at zero.
     */
    private int failedAttempts = 0;

    @Override
    protected Object getContentView() {
        return R.layout.activity_close_gesture_lock;
    }



    @Override
    protected void onInitFinished() {
        lockView.setPatternChangeListener(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onPatternStarted(boolean showLoading) {

    }


    @OnClick(R.id.close_gesture_tv_black)
    public void onClick(View view) {
        int src = view.getId();
        if (src == R.id.close_gesture_tv_black) {
            finish();
        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel jsonModel, BasePresenter.RequestMode url) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String greeting = getResources().getString(R.string.hi_);
        // The shared cache builder is re-keyed before every read, since the same object also reads
        // "gesture_password" in onGestureDrawn.
        spCacheBuilder.setKey("fresh_name_key");
        tv_name.setText(greeting + " " + spCacheBuilder.getString(""));
        FullScreenUtil.getInstance().setFullScreen(this);
    }

    @Override
    public void onGestureDrawn(String password) {
        // A null drawing skips the comparison and costs no attempt; it just clears the view.
        if (password != null) {
            spCacheBuilder.setKey("gesture_password");
            String gesturePassword = spCacheBuilder.getString("");
            if (gesturePassword.equals(password)) {
                tvHint.setText(getResources().getString(R.string.safe_password_right));
                tvHint.setTextColor(getResources().getColor(R.color.color_0D4A45));


                // Disable gesture lock before setting the result, so the caller sees the setting
                // already off when it handles RESULT_OK.
                AppSettingUtil.setGestureEnabled(getActivityContext(), false);

                Intent mIntent = new Intent();
                mIntent.putExtra("closeGesturePassword", "success");
                setResult(RESULT_OK, mIntent);


            } else {
                failedAttempts++;
                // Trace: the first wrong drawing makes the count 1 and the hint shows 4 left; the
                // fourth shows 1; the fifth fails this test, shows the toast and falls through to
                // finish().
                if (failedAttempts < 5) {
                    tvHint.setText(getString(R.string.login_gesture_hint, 5 - failedAttempts));
                    tvHint.setTextColor(getResources().getColor(R.color.color_f03933));

                    lockView.showErrorPattern();
                    // new Handler() posts to the current thread's looper; the 500 ms delay keeps
                    // the red error pattern visible before the view and hint reset.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lockView.clearPattern();
                            lockView.postInvalidate();
                            tvHint.setText(getResources().getText(R.string.safe_draw));
                            tvHint.setTextColor(getResources().getColor(R.color.black_color_000000));
                        }
                    }, 500);

                    // Returning skips finish() so the user can try again.
                    return;
                } else {
                    Toast.makeText(CloseGestureLockActivity.this, "密碼錯誤超過5次", Toast.LENGTH_SHORT).show();
                }
            }

            // Reached after a correct drawing and after the fifth failure.
            finish();

        } else {
            lockView.clearPattern();
        }
    }

}
