/*
 * Fills a RecyclerView with order evaluations, one row per entry of the list passed to the
 * constructor. getItemViewType picks the single-product layout when an order has exactly one
 * detail line and the multi-product layout otherwise. onCreateViewHolder inflates the matching
 * layout into one of the two holder classes, and onBindViewHolder fills it from the entry at that
 * position. Both row kinds show the nickname, time, price, count, a star rating with its label,
 * the evaluation text and up to three evaluation photos in a nested horizontal list. The contact
 * button goes through initDialog and then telPhone to open the dialer once the user confirms.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EvaluateListBeans;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Replaced on each bind; it holds the photo adapter of the row that was bound last.
     */
    private ImageAdapter evaluateImageAdapter;
    /**
     * The adapter reads this list directly rather than a copy, so callers that change it must
     * notify the adapter.
     */
    private List<EvaluateListBeans.OrderEvalListBean> list;
    /**
     * Replaced on each multi-product bind with the adapter for that row's product pictures.
     */
    private ImageAdapter imageAdapter;
    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int ITEMONE = 1;//一件商品
    public static final int ITEMMORE = 2;//多件商品

    public EvaluateAdapter(Context context, List<EvaluateListBeans.OrderEvalListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ITEMONE:
                // Inflating with attachToRoot false lets RecyclerView add the row itself while the
                // parent's layout params still apply.
                view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_one, parent, false);
                holder = new EvaluateOneViewHolder(view);
                break;
            case ITEMMORE:
                view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_more, parent, false);
                holder = new EvaluateMoreViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvaluateOneViewHolder){
            EvaluateOneViewHolder myHolder = (EvaluateOneViewHolder) holder;
            EvaluateListBeans.OrderEvalListBean bean = list.get(position);
            myHolder.tvAgentName.setText(bean.getNickName());//代理商
            myHolder.tvEvaluateTime.setText(bean.getCreateTime());//评价时间
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
            // The single-product row shows the first detail line, which must exist because this
            // layout is used only when there is exactly one. Glide shows the placeholder drawable
            // while loading and the same drawable on error, then centre-crops the image and rounds
            // its corners with radius 10.
            Glide.with(context).load(bean.getOrderDetails().get(0).getMasterpic()).apply(requestOptions).transform(new CenterCrop(), new RoundedCorners(10)).into(myHolder.ivImage);
            myHolder.tvCommodityName.setText(bean.getOrderDetails().get(0).getCommodityName());//商品名称
            myHolder.tvCommoditySpecifications.setText(bean.getOrderDetails().get(0).getSpecName());//商品规格
            myHolder.tvCommodityMoney.setText("￥" + bean.getSalePrice());//商品价格
            myHolder.tvCommodityNum.setText("共" + bean.getTotalCount() + "件");//商品数量
            // The level arrives as a string; for example "3" parses to 3.0 and selects the 满意
            // label, while a value outside 0 to 4 matches no branch.
            float level = Float.parseFloat(bean.getEvalLevel());
            if (level == 0) {
                myHolder.tvRatingbar.setText("非常差");//评级
            } else if (level == 1) {
                myHolder.tvRatingbar.setText("差");
            } else if (level == 2) {
                myHolder.tvRatingbar.setText("一般");
            } else if (level == 3) {
                myHolder.tvRatingbar.setText("满意");
            } else if (level == 4) {
                myHolder.tvRatingbar.setText("超级赞");
            }
            // Worked example: level 0 gives 1 star and level 4 gives 5 stars.
            myHolder.ratingbar.setRating((Float.parseFloat(bean.getEvalLevel()) + 1));//注：因为默认从1开始算起
            myHolder.tvEvaluate.setText(bean.getContent());//评价内容

            // A fresh list and adapter on each bind keep photos from a recycled row from carrying
            // over.
            List<String> content = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            evaluateImageAdapter = new ImageAdapter(context, content);
            // Rows are recycled, so the decoration is added only once per RecyclerView; adding it
            // on every bind would stack the spacing.
            if (myHolder.recyclerViewPicture.getItemDecorationCount() == 0) {
                myHolder.recyclerViewPicture.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
            }
            myHolder.recyclerViewPicture.setLayoutManager(linearLayoutManager);
            myHolder.recyclerViewPicture.setAdapter(evaluateImageAdapter);
            // Only non-empty picture fields are kept; for example, with only pic1 and pic3 set the
            // strip holds two items, in that order.
            if (!StringUtils.isEmpty(bean.getEvalPic1())) {
                content.add(bean.getEvalPic1());
            }
            if (!StringUtils.isEmpty(bean.getEvalPic2())) {
                content.add(bean.getEvalPic2());
            }
            if (!StringUtils.isEmpty(bean.getEvalPic3())) {
                content.add(bean.getEvalPic3());
            }
            // The list was filled after it was handed to the adapter, so the adapter is told that
            // its data changed.
            evaluateImageAdapter.notifyDataSetChanged();


            // The listener is replaced on every bind and captures this row's bean, so a recycled
            // view dials the current entry's number.
            myHolder.tvContactCustomers.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {//联系客户
                    // With no number only a toast appears, and no dialog opens.
                    if (!StringUtils.isEmpty(bean.getPhoneNumber())){
                        initDialog(bean.getPhoneNumber());
                    }else {
                        ToastUtil.showToast(context,"暂无联系电话");
                    }
                }
            });
        }else if (holder instanceof EvaluateMoreViewHolder){
            EvaluateMoreViewHolder moreViewHolder = (EvaluateMoreViewHolder) holder;
            EvaluateListBeans.OrderEvalListBean bean = list.get(position);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            moreViewHolder.recyclerViewImg.setLayoutManager(linearLayoutManager);
            if (moreViewHolder.recyclerViewImg.getItemDecorationCount() == 0) {
                moreViewHolder.recyclerViewImg.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
            }
            List<String> content1 = new ArrayList<>();
            // One picture per detail line, in detail order; three lines give three images, and an
            // order with zero lines also lands in this branch and shows an empty strip.
            for (int i = 0; i < bean.getOrderDetails().size(); i++) {
                content1.add(bean.getOrderDetails().get(i).getMasterpic());
            }

            imageAdapter = new ImageAdapter(context, content1);
            moreViewHolder.recyclerViewImg.setAdapter(imageAdapter);

            moreViewHolder.tvAgentName.setText(bean.getNickName());//代理商
            moreViewHolder.tvEvaluateTime.setText(bean.getCreateTime());//评价时间
            moreViewHolder.tvCommodityMoney.setText("￥" + bean.getSalePrice());//商品价格
            moreViewHolder.tvCommodityNum.setText("共" + bean.getTotalCount() + "件");//商品数量
            float level = Float.parseFloat(bean.getEvalLevel());
            if (level == 0) {
                moreViewHolder.tvRatingbar.setText("非常差");//评级
            } else if (level == 1) {
                moreViewHolder.tvRatingbar.setText("差");
            } else if (level == 2) {
                moreViewHolder.tvRatingbar.setText("一般");
            } else if (level == 3) {
                moreViewHolder.tvRatingbar.setText("满意");
            } else if (level == 4) {
                moreViewHolder.tvRatingbar.setText("超级赞");
            }
            moreViewHolder.ratingbar.setRating((Float.parseFloat(bean.getEvalLevel()) + 1));//注：因为默认从1开始算起
            moreViewHolder.tvEvaluate.setText(bean.getContent());//评价内容

            // Evaluation photos get their own list, adapter and layout manager, separate from the
            // product strip above; the steps otherwise match the single-product branch.
            List<String> content = new ArrayList<>();
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
            linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
            evaluateImageAdapter = new ImageAdapter(context, content);
            if (moreViewHolder.recyclerViewPicture.getItemDecorationCount() == 0) {
                moreViewHolder.recyclerViewPicture.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
            }
            moreViewHolder.recyclerViewPicture.setLayoutManager(linearLayoutManager1);
            moreViewHolder.recyclerViewPicture.setAdapter(evaluateImageAdapter);
            if (!StringUtils.isEmpty(bean.getEvalPic1())) {
                content.add(bean.getEvalPic1());
            }
            if (!StringUtils.isEmpty(bean.getEvalPic2())) {
                content.add(bean.getEvalPic2());
            }
            if (!StringUtils.isEmpty(bean.getEvalPic3())) {
                content.add(bean.getEvalPic3());
            }
            evaluateImageAdapter.notifyDataSetChanged();


            moreViewHolder.tvContactCustomers.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {//联系客户
                    if (!StringUtils.isEmpty(bean.getPhoneNumber())){
                        initDialog(bean.getPhoneNumber());
                    }else {
                        ToastUtil.showToast(context,"暂无联系电话");
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // One row per evaluation entry; an empty list shows nothing.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one detail line selects the single-product layout; any other count, including
        // zero, selects the multi-product layout.
        if (list.get(position).getOrderDetails().size() == 1) {
            return ITEMONE;
        } else {
            return ITEMMORE;
        }
    }

    /**
     * Holder for the single-product row; ButterKnife fills the annotated fields from the inflated
     * row when the holder is constructed.
     */
    class EvaluateOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_agent_name)
        TextView tvAgentName;
        @BindView(R.id.tv_evaluate_time)
        TextView tvEvaluateTime;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_commodity_specifications)
        TextView tvCommoditySpecifications;
        @BindView(R.id.tv_commodity_money)
        TextView tvCommodityMoney;
        @BindView(R.id.tv_commodity_num)
        TextView tvCommodityNum;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.tv_ratingbar)
        TextView tvRatingbar;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.recyclerView_picture)
        RecyclerView recyclerViewPicture;
        @BindView(R.id.tv_contact_customers)
        TextView tvContactCustomers;

        public EvaluateOneViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder can run,
            // and a missing view fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the multi-product row; it replaces the single product's image, name and
     * specification with a strip of product pictures.
     */
    class EvaluateMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_agent_name)
        TextView tvAgentName;
        @BindView(R.id.tv_evaluate_time)
        TextView tvEvaluateTime;
        @BindView(R.id.recyclerView_img)
        RecyclerView recyclerViewImg;
        @BindView(R.id.tv_commodity_money)
        TextView tvCommodityMoney;
        @BindView(R.id.tv_commodity_num)
        TextView tvCommodityNum;
        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.tv_ratingbar)
        TextView tvRatingbar;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.recyclerView_picture)
        RecyclerView recyclerViewPicture;
        @BindView(R.id.tv_contact_customers)
        TextView tvContactCustomers;

        public EvaluateMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Asks the user to confirm calling the number. Either button dismisses the dialog, and only
     * the positive one goes on to telPhone.
     */
    private void initDialog(final String phone) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage("是否拨打" + phone + "联系电话").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                telPhone(phone);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }
    private void telPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Started from the adapter's context; the tel: scheme lets the system route it to a dialer
        // app.
        context.startActivity(dialIntent);
    }

}
