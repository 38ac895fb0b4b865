/*
 * Sets a gesture password in two drawings. The first non-null drawing is written to the
 * "gesture_password" cache entry and firstInput becomes false. The second is compared with that
 * entry: on a match, a success hint shows and, one second later on the UI thread, the activity
 * returns RESULT_OK with a "setGesturePassword" extra, enables gesture lock and finishes. On a
 * mismatch, resetGesture blanks the entry and the flow starts over. State is shared through that
 * cache entry and the firstInput flag.
 */
package com.Solderia.Fresh.fuc.main.my.child.account_security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseRequestActivity;
import com.Solderia.Fresh.common.util.AppSettingUtil;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.common.weight.LockView;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

public class SetGesturePasswordActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> implements LockView.onPatternChangeListener {

    @BindView(R.id.lockview)
    LockView lockView;
    @BindView(R.id.iv_activity_back_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint_draw)
    TextView tvHint;

    /**
     * True while the next drawing is the first one; set in init and resetGesture, cleared once the
     * first drawing is stored.
     */
    private boolean firstInput;

    @Override
    protected Object getContentView() {
        return R.layout.activity_set_gesture_password;
    }


    @Override
    public void onPatternStarted(boolean showLoading) {

    }


    @OnClick(R.id.iv_activity_back_toolbar_back)
    public void OnClick(View v) {
        int src = v.getId();
        if (src == R.id.iv_activity_back_toolbar_back) {
            // Back blanks the stored entry and restarts the flow before closing.
            resetGesture();
            finish();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources load in the language chosen by MultiLanguageUtil.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));

    }

    @Override
    public void onRequestSuccess(BaseResponseModel jsonModel, BasePresenter.RequestMode url) {
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.gesture_login));
        firstInput = true;
        lockView.setPatternChangeListener(this);
        // Hides the toolbar's card icon on this screen.
        findViewById(R.id.iv_activity_back_toolbar_card).setVisibility(View.GONE);

    }

    @Override
    public void onGestureDrawn(String gesture) {
        if (gesture != null) {
            // Trace: drawing A stores A and asks for it again; drawing A again lands here and
            // matches; drawing B instead goes to the reset below.
            if (!firstInput) {
                // second drawing: must match the one stored on the first drawing
                spCacheBuilder.setKey("gesture_password");
                String girstGesture = spCacheBuilder.getString("");
                if (gesture.equals(girstGesture)) {
                    // Writes the confirmed drawing back under the same key.
                    spCacheBuilder.setKey("gesture_password");
                    spCacheBuilder.setValue(gesture);
                    spCacheBuilder.commit();
                    this.tvHint.setText(getResources().getText(R.string.safe_setgesture_success));
                    // Timer runs its task on a background thread, so the UI work is sent to
                    // runOnUiThread; the 1000 ms delay keeps the success hint on screen.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("setGesturePassword", "success");
                                    setResult(RESULT_OK, mIntent);


                                    AppSettingUtil.setGestureEnabled(getActivityContext(), true);

                                    finish();

                }
            });
        }
    }, 1000);

                    // Skips clearPattern, so the matched pattern stays shown until the activity
                    // closes.
                    return;
                }
                // The hint is set before resetGesture, which does not change it, so it stays up
                // while the stored drawing and pattern are cleared.
                this.tvHint.setText(getResources().getText(R.string.safe_reset));
                resetGesture();
                return;
            } else {
                spCacheBuilder.setKey("gesture_password");
                spCacheBuilder.setValue(gesture);
                spCacheBuilder.commit();
                firstInput = false;
                this.tvHint.setText(getResources().getString(R.string.safe_again));
            }
        } else {
            // A null drawing leaves firstInput and the stored entry unchanged.
            this.tvHint.setText(getResources().getString(R.string.safe_pointless));
        }
        // Reached after storing the first drawing and after a null drawing.
        lockView.clearPattern();
    }


    /**
     * Blanks the shared "gesture_password" entry, makes the next drawing count as first, and
     * clears the view. The back button and the mismatch branch both use it.
     */
    private void resetGesture() {
        spCacheBuilder.setKey("gesture_password");
        spCacheBuilder.setValue("");
        spCacheBuilder.commit();
        firstInput = true;
        lockView.clearPattern();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
