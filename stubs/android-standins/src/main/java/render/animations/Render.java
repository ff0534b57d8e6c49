/*
 * Stand-in for the Render animations library (render.animations.Render), with only the calls the app makes.
 * It runs an animation made by Bounce or Attention (a framework AnimatorSet) on its view.
 */
package render.animations;

import android.animation.AnimatorSet;
import android.content.Context;

public class Render {
    private AnimatorSet animation;

    public Render(Context context) {
    }

    public void setAnimation(AnimatorSet animation) {
        this.animation = animation;
    }

    public void start() {
        animation.start();
    }
}
