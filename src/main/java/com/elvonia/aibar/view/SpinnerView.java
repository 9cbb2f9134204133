/*
 * Keeps the labels, the selected index and a drag offset in pixels. onDraw places each label at
 * the centre, plus its distance from the selection in rows, plus the offset, so changing any of
 * these and invalidating redraws the wheel. onTouchEvent grows the offset while dragging. On
 * release it turns the offset into whole rows, clamps the index, clears the offset and reports.
 * One row height, twice the text size, is used for measuring, drawing and snapping alike.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker of text labels such as "2024年": the selected label sits in the middle between two
 * lines, the others above and below it. Dragging turns the wheel; on release it settles on the
 * nearest label and tells the listener the number in that label (the label without its unit), e.g.
 * 2024 for "2024年" or 3 for "03月".
 */
public class SpinnerView extends View {
    /**
     * Starts empty; touches are ignored while the list is empty.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Text removed from the selected label before it is parsed as a number; null becomes "" so
     * replace() never gets null.
     */
    private String unit = "";
    private int selectedIndex;
    /**
     * Pixels dragged since touch-down, positive downward; it is 0 at rest, and only then does the
     * selected label get the selected colour.
     */
    private float dragOffset;
    private float lastY;
    /**
     * Both colours start at 0, which is fully transparent, so labels stay invisible until the
     * colour setters are called.
     */
    private int textColor;
    private int selectedTextColor;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnDataSelectedListener onDataSelectedListener;

    public interface OnDataSelectedListener {
        void onSelected(int position);
    }

    public SpinnerView(Context context) {
        this(context, null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Default size of 50 pixels, giving 100-pixel rows.
        setTextSize(50);
    }

    public void setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
        this.onDataSelectedListener = onDataSelectedListener;
    }

    public void setAllDataList(List<String> dataList) {
        this.dataList = dataList;
        // Keeps the old selection if it is still in range, e.g. index 7 with a new list of 5
        // becomes 4; an empty list gives min(7, -1) = -1, raised to 0.
        selectedIndex = Math.max(0, Math.min(selectedIndex, dataList.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    /**
     * Selects the given label, if the list holds it; the listener is not told.
     */
    public void setCurrentData(String data) {
        int index = dataList.indexOf(data);
        if (index >= 0) {
            selectedIndex = index;
            dragOffset = 0;
            invalidate();
        }
    }

    /**
     * Takes effect at the next redraw; this setter does not call invalidate().
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectLineColor(int selectLineColor) {
        linePaint.setColor(selectLineColor);
    }

    /**
     * Text size in pixels; a row is twice as tall.
     */
    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        requestLayout();
    }

    private float rowHeight() {
        return textPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String data : dataList) {
            widest = Math.max(widest, textPaint.measureText(data));
        }
        // Widest label plus one text size of padding on each side, e.g. 120 px wide at size 50
        // gives 220.
        int width = (int) (widest + textPaint.getTextSize() * 2);
        // The wanted height is five rows, the selection plus two above and two below, e.g. 500 px
        // at size 50; the parent's limits may override either size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (rowHeight() * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float row = rowHeight();
        // The two lines bound the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this offset puts the text's vertical middle on y rather than its
        // baseline.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            // E.g. selection 3, label 5, row 100, no drag: y is 200 px below the centre.
            float y = centerY + (i - selectedIndex) * row + dragOffset;
            // Labels more than a row beyond either edge are skipped instead of drawn off screen.
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            textPaint.setColor(i == selectedIndex && dragOffset == 0 ? selectedTextColor : textColor);
            canvas.drawText(dataList.get(i), getWidth() / 2f, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass to other views while there is nothing to pick.
        if (dataList.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down by n rows moves the selection n labels back.
                int index = selectedIndex - Math.round(dragOffset / rowHeight());
                // Clamped to the list; e.g. selection 2 dragged down 260 px with 100 px rows gives
                // round(2.6) = 3, so 2 - 3 = -1, raised to 0.
                selectedIndex = Math.max(0, Math.min(index, dataList.size() - 1));
                dragOffset = 0;
                invalidate();
                if (onDataSelectedListener != null) {
                    // The listener gets the parsed number, not the index, even though its
                    // parameter is named position.
                    onDataSelectedListener.onSelected(selectedValue());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int selectedValue() {
        // E.g. "03月" with unit "月" gives "03" and then 3; a label that is not digits after
        // removing the unit makes parseInt throw NumberFormatException.
        return Integer.parseInt(dataList.get(selectedIndex).replace(unit, "").trim());
    }
}
