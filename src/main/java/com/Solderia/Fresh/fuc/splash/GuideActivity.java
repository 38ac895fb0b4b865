/*
 * Intro pager of two full-screen images that leads to the main page. init inflates one page view
 * per image into pageViews, and the adapter adds and removes those same views as pages scroll.
 * onPageSelected keeps currentPage, which the touch listener reads to detect a left swipe on the
 * last page. The swipe and the immediate-use button both open MainActivity and close this screen.
 */
package com.Solderia.Fresh.fuc.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.FullScreenUtil;
import com.Solderia.Fresh.common.weight.CircleIndicator.CircleIndicator;
import com.Solderia.Fresh.common.weight.JazzyViewPager.JazzyViewPager;
import com.Solderia.Fresh.fuc.MainActivity;
import com.common.frame.common.base.baseActivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:引导页
 */

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Index of the shown page, set only by onPageSelected; it starts at 0 for the first page.
     */
    int currentPage;
    private ImageView imageView;
    @BindView(R.id.viewPager)
    JazzyViewPager mViewPager;
    @BindView(R.id.guide_indicator)
    CircleIndicator guideIndicator;
    /**
     * Each entry becomes one page, so this array fixes the page count for both init and the
     * adapter.
     */
    private int[] guideImages = {R.mipmap.logo_intro1,
            R.mipmap.logo_intro3
    };
    /**
     * Built once in init and reused by the adapter; instantiateItem returns these exact views,
     * which the identity check in isViewFromObject relies on.
     */
    private List<View> pageViews;

    @Override
    protected Object getContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onInitFinished() {
        // The adapter reads pageViews, so they must already exist when the pager asks for its
        // first pages.
        mViewPager.setAdapter(new GuidePagerAdapter());
        mViewPager.addOnPageChangeListener(this);
        guideIndicator.setViewPager(mViewPager);


        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            float downX;
            float upX;
            float downY;
            float upY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Get the action that was done on this touch event
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // store the X value when the user's finger was pressed down
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Get the X value when the user released his/her finger
                        upX = event.getX();
                        upY = event.getY();
                        //获取屏幕宽度
                        WindowManager wm = (WindowManager) GuideActivity.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point outSize = new Point();
                        wm.getDefaultDisplay().getSize(outSize);
                        int width = outSize.x;


                        // on the last page, a swipe to the left of at least a quarter of the screen opens the main page
                        if (currentPage == pageViews.size() - 1 && (downX - upX) > 0 && downX - upX >= width / 4) {
                            Log.e("TAG", "进入了触摸");
                            goToMain();
                            // The custom transition is applied right after goToMain starts the
                            // next activity and finishes this one.
                            GuideActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

                        }

                        break;
                    }
                }
                // Returning false leaves the event to the pager, so normal page swiping still
                // works.
                return false;
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {
        Log.e("TAG", "state==" + position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("TAG", "position==" + position);
        Log.e("TAG", "positionOffset==" + positionOffset);
        Log.e("TAG", "positionOffsetPixels==" + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int pos) {
        currentPage = pos;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FullScreenUtil.getInstance().setFullScreen(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<>();
        // One inflated item layout per image, in array order, so page i shows guideImages[i].
        for (int i = 0; i < guideImages.length; i++) {
            View view = inflater.inflate(R.layout.item_vp_guide, null);
            imageView = view.findViewById(R.id.image);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(view);
        }

    }

    @OnClick(R.id.ll_immediate_use)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_immediate_use:
                // The immediate-use button opens the main page from any page, not just the last.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Pages are pre-built views: instantiateItem attaches the stored view for a position and
     * destroyItem detaches it, so nothing is recreated during scrolling.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(pageViews.get(position));

            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }
}
