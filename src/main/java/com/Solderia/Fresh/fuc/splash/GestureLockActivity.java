/*
 * Lock screen that checks a drawn pattern against the one cached under gesture_password. A match
 * opens the main page. Each mismatch is counted, shown as wrong and cleared after half a second.
 * The fifth mismatch turns the gesture lock off, clears the saved login and sends the user to the
 * login page. The use-password link takes that same route at once.
 */
package com.Solderia.Fresh.fuc.splash;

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
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.entrance.login.LoginActivity;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

public class GestureLockActivity extends BaseRequestActivity<BasePresenter, BaseResponseModel> implements
    LockView.onPatternChangeListener {
  @BindView(R.id.lockview)
  LockView lockView;
  @BindView(R.id.tv_hint_draw)
  TextView tvHint;
  @BindView(R.id.tv_name)
  TextView tv_name;
  /**
   * Wrong attempts since this screen was created; each new instance starts at 0, and a match
   * leaves the screen, so the count never needs resetting.
   */
  private int error_count = 0;


  @Override
  protected Object getContentView() {
    return R.layout.activity_gesture_lock;
  }

  @Override
  protected void onInitFinished() {
    lockView.setPatternChangeListener(this);
  }

  @Override
  public void onRequestSuccess(BaseResponseModel baseResponseModel, BasePresenter.RequestMode requestMode) {

  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Greets the user with the name cached under fresh_name_key, or with an empty name when that
    // entry is missing.
    tv_name.setText(getResources().getString(R.string.hi_)+" "+ spCacheBuilder.setKey("fresh_name_key").getString(""));

    FullScreenUtil.getInstance().setFullScreen(this);
  }


  @OnClick(R.id.use_password_tv)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.use_password_tv:
        goToLogin();
        break;
      default:

        break;
    }


  }


  @Override
  public void onGestureDrawn(String password) {
    // A null pattern is not checked; the view is just cleared.
    if (password != null) {
      String gesPassWord = spCacheBuilder.setKey("gesture_password").getString("");
      if (gesPassWord.equals(password)) {
        //手势匹配密码正确
        tvHint.setText(getResources().getString(R.string.safe_password_right));
        tvHint.setTextColor(getResources().getColor(R.color.color_0D4A45));
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
      } else {
        //手势匹配密码错误
        error_count++;
        // Remaining tries are shown as 5 minus the count: after the second miss the hint shows 3,
        // and the fifth miss skips this branch.
        if (error_count < 5) {

          tvHint.setText(getString(R.string.login_gesture_hint, 5 - error_count));
          tvHint.setTextColor(getResources().getColor(R.color.color_f03933));
          lockView.showErrorPattern();
          // The Handler posts to the current thread, the UI thread here, so the 500 ms reset can
          // touch the views.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//延时处理密码错误
              lockView.clearPattern();
              lockView.postInvalidate();
              tvHint.setText(getResources().getText(R.string.safe_draw));
              tvHint.setTextColor(getResources().getColor(R.color.black_color_000000));
            }
          }, 500);
        } else {
          Toast.makeText(this, "密碼錯誤超過5次，請使用帳號密碼登錄", Toast.LENGTH_SHORT).show();
         goToLogin();
        }
      }
    } else {
      lockView.clearPattern();
    }
  }

  /**
   * Disables the gesture lock so enterApp no longer routes here, and blanks isLogin and the saved
   * password so a full login is needed.
   */
  private void goToLogin() {
    AppSettingUtil.setGestureEnabled(getActivityContext(), false);
    spCacheBuilder.setKey("isLogin").setValue("").commit();
    spCacheBuilder.setKey("fresh_password_key").setValue("").commit();
    Intent intent = new Intent(this, LoginActivity.class);
    intent.putExtra("activity_key", "login");
    startActivity(intent);
    finish();
  }

  @Override
  public void onPatternStarted(boolean matched) {

  }
}
