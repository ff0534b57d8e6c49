/*
 * Stand-in for the MultiWaveHeader library's view (com.scwang.wave.MultiWaveHeader), used from layouts. It
 * draws a band of one colour whose lower edge is three overlapping waves. The colour comes from the layout:
 * the android:background colour when one is given (the waves then take the place of that plain background),
 * else the theme's colorPrimary. Turned upside down (android:scaleY="-1") it serves as a footer.
 */
package com.scwang.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private static final float[] WAVE_LENGTH = {1.3f, 0.8f, 1f}, PHASE = {0f, 2f, 4f}, OPACITY = {0.35f, 0.55f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int colour;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            colour = ((ColorDrawable) getBackground()).getColor();
            setBackground(null);
        } else {
            TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
            colour = theme.getColor(0, 0xFF3F51B5);
            theme.recycle();
        }
    }

    /**
     * The waves here are drawn still, with a fixed shape. The library's view moves its waves and
     * shapes them from its own attributes, which are not read here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        float amplitude = height * 0.1f, middle = height - amplitude;
        for (int wave = 0; wave < 3; wave++) {
            paint.setColor(colour);
            paint.setAlpha((int) (Color.alpha(colour) * OPACITY[wave]));
            path.reset();
            path.moveTo(0, 0);
            for (int x = 0; x <= width; x += 4) {
                double angle = 2 * Math.PI * x / (width * WAVE_LENGTH[wave]) + PHASE[wave];
                path.lineTo(x, middle + amplitude * (float) Math.sin(angle));
            }
            path.lineTo(width, 0);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
