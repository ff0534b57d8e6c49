/*
 * Stand-in for the Render animations library's bounce entrances (render.animations.Bounce), with only the
 * calls the app makes: In(view) fades the view in while it grows past its size, shrinks back and settles.
 */
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Bounce {
    public AnimatorSet In(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.3f, 1.05f, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.3f, 1.05f, 0.9f, 1f));
        set.setDuration(800);
        return set;
    }
}
