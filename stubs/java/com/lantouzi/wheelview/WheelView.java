// Stand-in for com.lantouzi.wheelview.WheelView from the lantouzi WheelView library, which is not
// served from Maven Central here.
package com.lantouzi.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal wheel of strings with the selected one in the middle, drawn highlighted. Dragging
 * moves the selection by one item per item width dragged; tapping an item selects it.
 */
public class WheelView extends View {
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemWidth;
    private final int touchSlop;

    private float downX;
    private int downIndex;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = 56 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        highlightPaint.setColor(Color.parseColor("#FFE0B2"));
    }

    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        invalidate();
    }

    /**
     * Private in this stub and announced to no listener, unlike the library's WheelView, whose
     * selectIndex is public and whose selection changes reach an OnWheelItemSelectedListener.
     */
    private void selectIndex(int index) {
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    /** The items. */
    public List<String> getItems() {
        return items;
    }

    /** The selected index. */
    public int getSelectedPosition() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (itemWidth * 5), widthMeasureSpec);
        int height = resolveSize((int) (textPaint.getTextSize() * 3), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float baseline = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;

        canvas.drawRect(centerX - itemWidth / 2, 0, centerX + itemWidth / 2, getHeight(), highlightPaint);

        for (int i = 0; i < items.size(); i++) {
            float x = centerX + (i - selectedIndex) * itemWidth;
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            boolean selected = i == selectedIndex;
            textPaint.setColor(selected ? Color.parseColor("#E65100") : Color.GRAY);
            textPaint.setFakeBoldText(selected);
            canvas.drawText(items.get(i), x, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downIndex = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Snaps straight to the nearest item as the finger moves, with no fling or eased
                // scrolling, unlike the library, which scrolls with momentum after release.
                selectIndex(downIndex + Math.round((downX - event.getX()) / itemWidth));
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop) {
                    selectIndex(downIndex + Math.round((event.getX() - getWidth() / 2f) / itemWidth));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
