/*
 * Hosts a ViewPager it creates itself and feeds it from models through BannerPagerAdapter. The
 * adapter builds an ImageView per page, hands it to the Adapter to fill and routes its clicks to
 * the Delegate. Auto-play is a self-reposting Runnable that only startAutoPlay queues; setData,
 * setAutoPlayAble and attaching all go through it, and detaching removes it. The Adapter is read
 * when a page is built, so set it before setData.
 */
package com.Solderia.Fresh.common.weight.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: one page per model, each page an ImageView that the Adapter fills. A tap on a
 * page goes to the Delegate. With auto-play on and more than one page, the banner moves to the
 * next page every three seconds and starts again after the last.
 */
public class BGABanner extends FrameLayout {

    private static final int AUTO_PLAY_INTERVAL = 3000;

    private ViewPager viewPager;
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    /**
     * Wraps around with a modulo, so with three models page 2 moves to page 0. Each run queues the
     * next one.
     */
    private Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    /**
     * Shows one page per model from the first; tips (may be null) are the pages' descriptions.
     */
    public void setData(List<?> models, List<String> tips) {
        this.models = models;
        this.tips = tips;
        // Each call installs a new adapter, which rebuilds every page from the current models.
        viewPager.setAdapter(new BannerPagerAdapter());
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing first keeps at most one task queued. It also stops auto-play once the
        // conditions fail, for example after setAutoPlayAble(false) or with a single model.
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && models.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching, so the task stops running and reposting once the view leaves
        // the window.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // When tips is shorter than models, the later pages get no description.
            if (tips != null && position < tips.size()) {
                itemView.setContentDescription(tips.get(position));
            }
            // position is captured per page, while the model and the delegate are looked up at
            // click time.
            itemView.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onBannerItemClick(BGABanner.this, v, models.get(position), position);
                }
            });
            container.addView(itemView);
            if (adapter != null) {
                adapter.fillBannerItem(BGABanner.this, itemView, models.get(position), position);
            }
            // The page view is its own key: isViewFromObject compares it by identity and
            // destroyItem removes it.
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface Adapter {
        void fillBannerItem(BGABanner banner, View itemView, Object model, int position);
    }

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }
}
