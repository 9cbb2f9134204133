/*
 * Lets the user pick one of two restaurant cooperation modes from two cards before moving on to
 * BusinessQualificationOthActivity. Tapping a card selects it and clears the other; tapping the
 * selected card clears both. The choice is kept in chooseMode as "1" or "2", and in "" after a
 * clear. The isZiYing and isHeZuo flags record which card is highlighted. Next refuses to continue
 * until a mode is chosen. It then forwards isRestaurant, chooseMode and storeId, and finishes this
 * screen. The screen uses no presenter.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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
 * Extends the raw BaseActivity with no presenter type, matching the null returned from
 * initPresener.
 */
public class ChooseAttributeOthActivity extends BaseActivity {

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
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.card_1)
    CardView card1;
    @BindView(R.id.card_2)
    CardView card2;

    private String isRestaurant;
    /**
     * Null until the first tap, "1" or "2" while a card is selected, and "" after a selected card
     * is tapped again.
     */
    private String chooseMode;//合作方式
    private String storeId;

    /**
     * At most one of these two flags is true after any click; when both are false nothing is
     * selected.
     */
    private boolean isZiYing = false;
    private boolean isHeZuo = false;

    @Override
    protected BasePresenter initPresener() {
        // No presenter, because this screen only collects a choice and starts the next activity.
        return null;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_attribute);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("选择属性");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tv1.setText("自营餐厅");
        tv2.setText("合作餐厅");
        // Not used on this screen; it is only passed on to the next one.
        storeId = getIntent().getStringExtra("storeId");
        // Card 1 toggles. Trace: first tap gives chooseMode "1" and card 1 highlighted, a tap on
        // card 2 then gives "2" with card 1 reset, and a second tap on card 2 gives "" with both
        // cards white.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isZiYing) {
                    // Clearing to "" makes Next show the prompt again instead of moving on.
                    chooseMode = "";
                    isZiYing = false;
                    card1.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv1.setTextColor(getResources().getColor(R.color.black));
                    tv11.setTextColor(getResources().getColor(R.color.black));
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                    //合作餐厅
                    isHeZuo = false;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv2.setTextColor(getResources().getColor(R.color.black));
                    tv22.setTextColor(getResources().getColor(R.color.black));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                } else {
                    chooseMode = "1";
                    isZiYing = true;
                    // Highlighting sets the card background, both texts and the check icon
                    // together; the reset branches must undo all four of them.
                    card1.setCardBackgroundColor(getResources().getColor(R.color.color_blue));
                    tv1.setTextColor(getResources().getColor(R.color.blue11));
                    tv11.setTextColor(getResources().getColor(R.color.blue11));
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                    //合作餐厅
                    isHeZuo = false;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv2.setTextColor(getResources().getColor(R.color.black));
                    tv22.setTextColor(getResources().getColor(R.color.black));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }
            }
        });
        // Mirror image of the card 1 handler, writing "2" and always resetting card 1.
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHeZuo) {
                    chooseMode = "";
                    isHeZuo = false;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv2.setTextColor(getResources().getColor(R.color.black));
                    tv22.setTextColor(getResources().getColor(R.color.black));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));

                    //自营餐厅
                    isZiYing = false;
                    card1.setCardBackgroundColor(getResources().getColor(R.color.white));
                    tv1.setTextColor(getResources().getColor(R.color.black));
                    tv11.setTextColor(getResources().getColor(R.color.black));
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                } else {
                    chooseMode = "2";
                    isHeZuo = true;
                    card2.setCardBackgroundColor(getResources().getColor(R.color.color_blue));
                    tv2.setTextColor(getResources().getColor(R.color.blue11));
                    tv22.setTextColor(getResources().getColor(R.color.blue11));
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                    //自营餐厅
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
            public void onClick(View v) {
                // Guards against both a never-made choice and a cleared one before leaving the
                // screen.
                if (StringUtils.isEmpty(chooseMode)) {
                    ToastUtil.showToast(mContext, "请选择合作方式");
                    return;
                }
                // The next screen receives the choice only through these Intent extras, so their
                // keys must match what it reads.
                Intent intent = new Intent(mContext,BusinessQualificationOthActivity.class);
                intent.putExtra("isRestaurant", isRestaurant);
                intent.putExtra("chooseMode", chooseMode);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                // Finishing after the start removes this screen from the back stack, so Back from
                // the next screen does not come back here.
                finish();
            }
        });
    }
}
