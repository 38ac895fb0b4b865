/*
 * Runnable that clears fragment val$b's animating-away view and then calls the outer manager's
 * moveToState on it.
 */
package androidx.fragment.app;

import android.view.View;

class FragmentManagerImpl$3$1 implements Runnable {
    final FragmentManagerImpl$3 this$1;

    FragmentManagerImpl$3$1(FragmentManagerImpl$3 frag) {
        this.this$1 = frag;
    }

    @Override
    public void run() {
        // The null check makes repeat runs harmless.
        if (this.this$1.val$b.getAnimatingAway() != null) {
            this.this$1.val$b.setAnimatingAway((View) null);
            this.this$1.this$0.moveToState(this.this$1.val$b, this.this$1.val$b.R(), 0, 0, false);
        }
    }
}
