/*
 * assistActivity registers a global-layout listener on the view. On each layout pass the listener
 * compares the bottom of the visible frame with the last value seen, and only when it changed does
 * it reset the view's layout height and request layout.
 */
package com.Solderia.Fresh.common.weight;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Resizes the given view to the bottom of the visible window frame on every layout pass,
 * so content is not hidden behind the soft keyboard.
 */
public class AndroidBug5497Workaround {

  private View contentView;
  private int lastVisibleHeight;
  private ViewGroup.LayoutParams contentLayoutParams;

  /**
   * A null view registers nothing; otherwise the listener's reference to this instance keeps it
   * alive, since assistActivity keeps none.
   */
  private AndroidBug5497Workaround(View contentView) {
    if (contentView == null) {
      return;
    }

    this.contentView = contentView;
    this.contentView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            possiblyResizeContent();
          }
        });
    contentLayoutParams = this.contentView.getLayoutParams();
  }

  private int computeVisibleHeight() {
    Rect rect = new Rect();
    contentView.getWindowVisibleDisplayFrame(rect);
    return rect.bottom;
  }

  public static void assistActivity(View contentView) {
    new AndroidBug5497Workaround(contentView);
  }

  private void possiblyResizeContent() {
    int visibleHeight = computeVisibleHeight();
    // lastVisibleHeight starts at 0, so the first pass with a non-zero bottom always applies the
    // height.
    if (visibleHeight != lastVisibleHeight) {
      contentLayoutParams.height = visibleHeight;
      contentView.requestLayout();
      lastVisibleHeight = visibleHeight;
    }
  }
}
