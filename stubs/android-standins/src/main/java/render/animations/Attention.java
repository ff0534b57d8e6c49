/*
 * Stand-in for the Render animations library's attention seekers (render.animations.Attention), with only
 * the calls the app makes: Bounce(view) makes the view jump up twice, the second jump lower, and land back in place.
 */
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Attention {
    public AnimatorSet Bounce(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, 0f, -30 * dp, 0f, -15 * dp, 0f, 0f));
        set.setDuration(800);
        return set;
    }
}
