/* Stand-in for the emotion-rating library's background view: a plain pale blue fill. */
package com.dm.emotionrating.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GradientBackgroundView extends View {
    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE1, 0xF5, 0xFE));
    }
}
