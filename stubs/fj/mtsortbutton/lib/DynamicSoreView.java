// Working replacement of mtsortbutton's DynamicSoreView (fj.mtsortbutton.lib), written for this project.
package fj.mtsortbutton.lib;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import fj.mtsortbutton.lib.Interface.IDynamicSore;

/**
 * A grid of buttons split over swiped pages: init cuts the list into pages of two rows of four,
 * inflates the grid layout for each page and hands it to the IDynamicSore callback to fill. Its
 * height, unless fixed, is that of its tallest page measured at its width.
 */
public class DynamicSoreView extends FrameLayout {
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = 2 * COLUMNS;

    private final ViewPager mPager;
    private List<View> mPages = new ArrayList<>();
    private IDynamicSore mDynamicSore;
    private int mGridLayoutId;

    public DynamicSoreView(Context context) {
        this(context, null);
    }

    public DynamicSoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setiDynamicSore(IDynamicSore dynamicSore) {
        mDynamicSore = dynamicSore;
    }

    /** The layout inflated for each page; it holds the page's GridView. */
    public DynamicSoreView setGridView(int layoutId) {
        mGridLayoutId = layoutId;
        return this;
    }

    public void setNumColumns(GridView gridView) {
        gridView.setNumColumns(COLUMNS);
    }

    public void init(List list) {
        final List<View> pages = new ArrayList<>();
        for (int start = 0; start < list.size(); start += PAGE_SIZE) {
            View page = LayoutInflater.from(getContext()).inflate(mGridLayoutId, mPager, false);
            mDynamicSore.setGridView(page, pages.size(), list.subList(start, Math.min(start + PAGE_SIZE, list.size())));
            pages.add(page);
        }
        mPages = pages;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pageWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MEASURED_SIZE_MASK : MeasureSpec.getSize(heightMeasureSpec);
        int tallest = 0;
        for (View page : mPages) {
            // A grid measured at most this high lays out all its rows (unspecified gives one row).
            page.measure(MeasureSpec.makeMeasureSpec(Math.max(pageWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
            tallest = Math.max(tallest, page.getMeasuredHeight());
        }
        int height = resolveSize(tallest + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
