/*
 * Lets the user pick one of two modes on two tappable cards and then moves on to
 * BusinessQualificationActivity. Two flags and chooseMode hold the choice. Tapping an unselected
 * card selects it and resets the other. Tapping the selected card clears both cards and sets
 * chooseMode to "". The next button refuses to continue until a mode is chosen. It then passes
 * isExpress, chooseMode and storeId on and finishes this screen, so going back skips it.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

/**
 * Uses the raw BaseActivity type because this screen has no presenter.
 */
public class ChooseAttributeActivity extends BaseActivity {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.card_1)
    CardView card1;
    @BindView(R.id.card_2)
    CardView card2;

    /**
     * At most one of the two flags is true after any tap, and both start false.
     */
    private boolean isZiYing = false;
    private boolean isHeZuo = false;
    //合作方式  1-自营  2-合作
    private String chooseMode;
    /**
     * Passed on unchanged as the isExpress extra.
     */
    private String isExpress;
    /**
     * Read from the intent in initData and passed on as the storeId extra.
     */
    private String storeId;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_attribute);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("选择属性");
    }

    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");

        // Example trace: from the start, tapping rl1 gives chooseMode "1" with card1 blue. Tapping
        // rl2 then gives "2" with card2 blue and card1 reset. Tapping rl2 again gives "" with both
        // cards white.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZiYing) {
                    chooseMode = "";
                    isZiYing = false;
                    card1.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv1.setTextColor(getResources().getColor(R.color.black));
                    tv11.setTextColor(getResources().getColor(R.color.black));
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));

                    // Card 2 is reset in the deselect branch as well, so both cards end up showing
                    // the unselected look.
                    isHeZuo = false;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv2.setTextColor(getResources().getColor(R.color.black));
                    tv22.setTextColor(getResources().getColor(R.color.black));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                } else {
                    chooseMode = "1";
                    isZiYing = true;
                    card1.setCardBackgroundColor(getResources().getColor(R.color.color_blue));
                    tv1.setTextColor(getResources().getColor(R.color.blue11));
                    tv11.setTextColor(getResources().getColor(R.color.blue11));
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));

                    // Selecting card 1 always clears card 2's flag and look, so the two choices
                    // exclude each other.
                    isHeZuo = false;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv2.setTextColor(getResources().getColor(R.color.black));
                    tv22.setTextColor(getResources().getColor(R.color.black));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHeZuo) {
                    // Deselecting writes "" rather than null, and the next button treats this the
                    // same as no choice.
                    chooseMode = "";
                    isHeZuo = false;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv2.setTextColor(getResources().getColor(R.color.black));
                    tv22.setTextColor(getResources().getColor(R.color.black));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));

                    isZiYing = false;
                    card1.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv1.setTextColor(getResources().getColor(R.color.black));
                    tv11.setTextColor(getResources().getColor(R.color.black));
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                } else {
                    // The values written here, "1" and "2", are the ones the existing field
                    // comment lists.
                    chooseMode = "2";
                    isHeZuo = true;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.color_blue));
                    tv2.setTextColor(getResources().getColor(R.color.blue11));
                    tv22.setTextColor(getResources().getColor(R.color.blue11));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));

                    isZiYing = false;
                    card1.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv1.setTextColor(getResources().getColor(R.color.black));
                    tv11.setTextColor(getResources().getColor(R.color.black));
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // chooseMode is unset before the first tap and "" after a deselect. The next
                // button must block in both cases.
                if (StringUtils.isEmpty(chooseMode)) {
                    ToastUtil.showToast(mContext, "请选择合作方式");
                } else {
                    // The next screen gets the mode string as "chooseMode", along with the other
                    // two extras.
                    Intent intent = new Intent(mContext, BusinessQualificationActivity.class);
                    intent.putExtra("isExpress", isExpress);
                    intent.putExtra("chooseMode", chooseMode);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack once the next one
                    // starts.
                    finish();
                }
            }
        });
    }


    @Override
    protected BasePresenter initPresener() {
        // This screen makes no requests, so it creates no presenter.
        return null;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }
}
