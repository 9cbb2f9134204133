package com.elvonia.aibar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery outline (a body and a small cap on its right). Its only user, the binding of
 * HomeCommodity3Activity, finds it by type and sets nothing on it, so it draws the empty outline.
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cap = getWidth() / 10f;
        canvas.drawRect(1, 1, getWidth() - cap, getHeight() - 1, paint);
        canvas.drawRect(getWidth() - cap, getHeight() / 3f, getWidth() - 1, getHeight() * 2 / 3f, paint);
    }
}
