/*
 * Base activity that drives a fixed creation sequence: pre-init hooks, content view, view binding,
 * toolbar lookup, permission helper, outside-touch keyboard hiding and optional bus registration,
 * then the subclass init hooks in order. Whether to register on the event bus is decided by
 * reflecting over the subclass's own declared methods on an IO thread and applied back on the main
 * thread; onDestroy mirrors this. The setupToolbar overloads build a centered title and an
 * optional right-hand icon or text button on the toolbar found in the content.
 */
package com.common.frame.common.base.baseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.frame.R;
import com.common.frame.common.bus.AppBus;
import com.common.frame.common.manager.PermissionManager;
import com.common.frame.common.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Butter Knife binding created after the content view is set and released in onDestroy.
     */
    private Unbinder unbinder;
    protected PermissionManager permissionManager;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preInit runs before super.onCreate, and preContentSetting runs after it but before the
        // content is set. The binding and findViewById calls below depend on the content already
        // being set.
        preInit();
        super.onCreate(savedInstanceState);
        preContentSetting();
        setContent();
        unbinder = ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.frame_toolbar);
        permissionManager = new PermissionManager(this);
        this.setOutsideTouchListener(getOutsideViewId());
        // Registration completes asynchronously on a later main-thread pass, so events posted
        // during initViews, init or afterInitData are not delivered to this activity.
        registerBusIfNeeded();
        initViews();
        init(savedInstanceState);
        afterInitData(savedInstanceState);
        onInitFinished();

    }

    //eventBus是否注册,如果有eventBus注册 可注册，没有eventBus注册不注册
    @SuppressLint("CheckResult")
    private void registerBusIfNeeded(){
        Observable.create((ObservableOnSubscribe<Boolean>) this::emitBusFlagOnCreate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::registerBus);

    }


    private void emitBusFlagOnCreate(ObservableEmitter<Boolean> e){
        e.onNext(hasSubscribeAnnotation());
    }

    private boolean hasSubscribeAnnotation(){
        Class<?> clazz = this.getClass();
        Method[] methods = clazz.getDeclaredMethods();
        for(Method method : methods){
            Subscribe annotation = method.getAnnotation(Subscribe.class);
            if(annotation != null){
                return true;
            }
        }
        return false;
    }


    private void registerBus(Boolean has){
        if(has){
            AppBus.getInstance().register(this);
        }
    }

    protected void setupToolbar(boolean back, String title) {
        setupToolbar(back, 0, title, 18, R.color.frame_white_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), null, 0, null);
    }

    protected void setupToolbar(boolean back, String title, Object rightResId, View.OnClickListener clickListener) {
        setupToolbar(back, 0, title, 18, R.color.frame_white_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), rightResId, 0, clickListener);
    }

    /**
     * Nothing happens without a toolbar in the layout. The back icon defaults to the bundled back
     * image when icon is 0. Each call adds new views, so calling it twice stacks a second title.
     */
    protected void setupToolbar(boolean back, int icon, String title, int textSize, int textColourId, Toolbar.LayoutParams layoutParams, Object rightResId, int rightTextColourId, View.OnClickListener clickListener) {
        if (toolbar != null) {
            if (back) {
                if (icon == 0) {
                    toolbar.setNavigationIcon(R.mipmap.frame_back);
                } else {
                    toolbar.setNavigationIcon(icon);
                }
                toolbar.setNavigationOnClickListener(this::onBackClick);
            }

            if (!TextUtils.isEmpty(title)) {
                TextView titleTv = new TextView(this);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                titleTv.setTextColor(getResources().getColor(textColourId));
                titleTv.setText(title);
                toolbar.addView(titleTv, layoutParams);
            }

            // The right button is built only when a click listener is given. An Integer is treated
            // as an image resource, a String as label text, and any other type adds nothing.
            if (clickListener != null) {
                Toolbar.LayoutParams rightParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
                if (rightResId instanceof Integer) {
                    ImageView mImgRightBtn = new ImageView(this);
                    mImgRightBtn.setPadding(DisplayUtil.dp2px(this,15), 0, DisplayUtil.dp2px(this,15), 0);
                    mImgRightBtn.setImageResource(((Integer) rightResId));
                    mImgRightBtn.setOnClickListener(clickListener);
                    toolbar.addView(mImgRightBtn, rightParams);
                } else if (rightResId instanceof String) {
                    TextView rightBtn = new TextView(this);
                    rightBtn.setGravity(Gravity.CENTER);
                    rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // A colour id of 0 selects the hint colour.
                    if (rightTextColourId != 0) {
                        rightBtn.setTextColor(getResources().getColor(rightTextColourId));
                    } else {
                        rightBtn.setTextColor(getResources().getColor(R.color.frame_text_hint_color));
                    }
                    rightBtn.setPadding(DisplayUtil.dp2px(this,15), 0, DisplayUtil.dp2px(this,15), 0);
                    rightBtn.setText(((String) rightResId));
                    rightBtn.setOnClickListener(clickListener);
                    toolbar.addView(rightBtn, rightParams);
                }
            }
        }
    }

    protected void preInit(){

    }

    @SuppressLint("CheckResult")
    private void unregisterBusIfNeeded(){
        // Runs after super.onDestroy and completes later on the main thread; the flag is
        // recomputed by the same reflection check used at creation.
        Observable.create((ObservableOnSubscribe<Boolean>) this::emitBusFlagOnDestroy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::unregisterBus);
    }

    private void emitBusFlagOnDestroy(ObservableEmitter<Boolean> e){
        e.onNext(hasSubscribeAnnotation());
    }

    private void unregisterBus(Object objectFlag){
        if((Boolean)objectFlag){
            AppBus.getInstance().unregister(this);
        }
    }

    protected void initViews(){

    }

    protected void afterInitData(Bundle savedInstanceState) {

    }

    private void onBackClick(View view) {
        onBackPressedClick();
    }

    protected void onBackPressedClick() {
        finish();
    }

    private void setContent() {
        // getContentView may be called up to three times here, so it should return the same value
        // each call. A View is set directly, an Integer is treated as a layout id, and any other
        // value leaves no content set.
        if (getContentView() instanceof View) {
            this.setContentView((View) getContentView());
        } else if (getContentView() instanceof Integer) {
            this.setContentView((int) getContentView());
        }
    }

    protected abstract Object getContentView();

    protected abstract void init(Bundle savedInstanceState);

    protected void onInitFinished() {

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOutsideTouchListener(Object objectId) {
        // A View target gets the listener directly; an Integer is resolved with findViewById and
        // ignored when absent. Both handlers hide the keyboard on ACTION_DOWN and return false, so
        // the touch still reaches the view's normal handling.
        if (objectId == null) return;
        View outsideView;
        if (objectId instanceof View) {
            outsideView = ((View) objectId);
            outsideView.setOnTouchListener(this::onOutsideTouch);
        } else if (objectId instanceof Integer) {
            outsideView = findViewById((Integer) objectId);
            if (outsideView == null) return;
            outsideView.setOnTouchListener(this::onTouchHideKeyboard);
        }
    }


    private boolean onOutsideTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return false;
    }

    private boolean onTouchHideKeyboard(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return false;
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        // Hides only when an input method is active and a view holds focus, since the window token
        // comes from that view.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Subclasses may override this to return a View, another id, or null to skip outside-touch
     * handling.
     */
    public Object getOutsideViewId() {
        return R.id.frame_input_outSide_view;
    }

    protected void preContentSetting() {

    }

    protected void showToast(String msg) {
        Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the helper before the framework's handling.
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unregisterBusIfNeeded();

    }

}
