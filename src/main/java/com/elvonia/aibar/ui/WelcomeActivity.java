/*
 * Shows a three-page, non-looping guide built from local drawables and offers a start button only
 * on the last page. Pressing that button records in SPUtils that the guide was completed, clears
 * fullscreen and opens the login screen. Views are bound by ButterKnife, and initGuidePage relies
 * on initViews having filled the page list first.
 */
package com.elvonia.aibar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.cb_test)
    ConvenientBanner cbTest;
    @BindView(R.id.btn_test)
    Button btnTest;

    /**
     * Drawable resource ids, one per guide page; the list's size also decides which page counts as
     * the last.
     */
    private ArrayList<Integer> arrayList;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initViews() {
        arrayList = new ArrayList<>();
        arrayList.add(R.drawable.splash1);
        arrayList.add(R.drawable.splash2);
        arrayList.add(R.drawable.splash3);

    }

    @Override
    public void initData() {
        initGuidePage();
    }

    /**
     * 引导页
     */
    private void initGuidePage() {
        // The banner builds a LocalImageHolderView for each page from item_guide_page and gives it
        // the matching id from arrayList.
        cbTest.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guide_page;
            }
        }, arrayList)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With three pages the last index is 2; on that page the button replaces
                        // the dot indicator, and moving to any other page swaps them back.
                        if (position == arrayList.size() - 1) {
                            btnTest.setVisibility(View.VISIBLE);
                            cbTest.setPointViewVisible(false);
                        } else {
                            btnTest.setVisibility(View.GONE);
                            cbTest.setPointViewVisible(true);
                        }
                    }
                });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView view) {

    }

    @Override
    protected BasePresenter initPresener() {
        // This screen uses no presenter, so null is returned.
        return null;
    }


    /**
     * Page view that shows one drawable id, stretched with FIT_XY to fill the guide image.
     */
    public class LocalImageHolderView extends Holder<Integer> {
        private ImageView mImageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_guide_page);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer integer) {
            mImageView.setImageResource(integer);
        }
    }

    @OnClick(R.id.btn_test)
    public void onViewClicked() {
        // Saves true under "isFirstOpen"; this activity is not finished here, so going back
        // returns to the guide.
        SPUtils.putData("isFirstOpen", true);
        //退出全屏，显示状态栏
        Window window = getWindow();
        // FLAG_FORCE_NOT_FULLSCREEN is set in both the value and the mask, so the status bar shows
        // again before the login screen starts.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        startActivity(new Intent(mContext, Login2Activity.class));
    }
}
