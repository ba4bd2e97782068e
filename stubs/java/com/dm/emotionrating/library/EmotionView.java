/* Stand-in for the emotion-rating library's face view: a plain yellow disc. */
package com.dm.emotionrating.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EmotionView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xFF, 0xD5, 0x4F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
