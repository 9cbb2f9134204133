package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.AfterSalesManageListBeans;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists after-sales refund orders in two row layouts. One is for orders with a single product and
 * shows its name and spec. The other is for several products and shows their pictures in a
 * horizontal strip. The row and its three buttons all report to one listener, which has to tell
 * them apart from the view it receives.
 */
public class AfterSalesManageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AfterSalesManageListBeans.AfterOrderListBean> list;
    private OnItemClickListener onItemClickListener;
    private ImageAdapter imageAdapter;
    public static final int ITEMONE = 1;
    public static final int ITEMMORE = 2;

    public AfterSalesManageListAdapter(Context context, List<AfterSalesManageListBeans.AfterOrderListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two type values returned by getItemViewType reach here.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ITEMONE:
                view = LayoutInflater.from(context).inflate(R.layout.item_after_sales_manage_one, parent, false);
                holder = new OrderManageOneListViewHolder(view);
                break;
            case ITEMMORE:
                view = LayoutInflater.from(context).inflate(R.layout.item_after_sales_manage_more, parent, false);
                holder = new OrderManageTwoListViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Must be set before the list can be tapped, since every click handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AfterSalesManageListBeans.AfterOrderListBean bean = list.get(position);
        if (holder instanceof OrderManageOneListViewHolder) {
            OrderManageOneListViewHolder oneHolder = (OrderManageOneListViewHolder) holder;
            // Rows are recycled, so every optional button and the reason line are hidden first and
            // only the status branch below shows what applies. Without this reset, buttons from an
            // earlier row stay visible.
            oneHolder.tv_contact_customers.setVisibility(View.GONE);
            oneHolder.tv_agree_refund.setVisibility(View.GONE);
            oneHolder.tv_refuse_refund.setVisibility(View.GONE);
            oneHolder.tv_reason.setVisibility(View.GONE);

            oneHolder.rl_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(oneHolder.rl_one, position);
                }
            });

            oneHolder.tv_agree_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(oneHolder.tv_agree_refund, position);
                }
            });

            oneHolder.tv_contact_customers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(oneHolder.tv_contact_customers, position);
                }
            });

            oneHolder.tv_refuse_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(oneHolder.tv_refuse_refund, position);
                }
            });
            String status = bean.getStatus();//0 待处理退款 1 平台退款中 2 退款成功 3 退款失败 4用户主动取消
            // The single layout is chosen only when there is exactly one detail entry, so index 0
            // is its only product.
            AfterSalesManageListBeans.AfterOrderListBean.AfterOrderDetailBean bean1 = bean.getAfterOrderDetail().get(0);

            oneHolder.tv_commodity_name.setText(bean1.getCommodityName());//商品名称
            oneHolder.tv_specification.setText(bean1.getSpecName());//规格
            oneHolder.tv_commodity_money.setText("￥" + bean.getOrderprice());//商品价格
            // Reads as a count sentence, e.g. totalCount 3 gives "共3件".
            oneHolder.tv_commodity_number.setText("共" + bean.getTotalCount() + "件");//商品数量
            oneHolder.tv_name.setText(bean.getAgentName());//账户名
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.lovebarapplogo).placeholder(R.drawable.lovebarapplogo);
            // CenterCrop runs before RoundedCorners so the 10 px corners are cut on the cropped
            // image. The app logo shows while loading and on failure.
            Glide.with(context).load(bean1.getMasterpic()).transform(new CenterCrop(), new RoundedCorners(10)).apply(requestOptions).into(oneHolder.iv_image);

            // Status 0 is the only state that offers agree and refuse. States 1 to 4 show just
            // contact, and 3 and 4 add a reason line.
            if ("0".equals(status)) {
                oneHolder.tv_status.setText("待处理退款");
                oneHolder.tv_contact_customers.setVisibility(View.VISIBLE);
                oneHolder.tv_agree_refund.setVisibility(View.VISIBLE);
                oneHolder.tv_refuse_refund.setVisibility(View.VISIBLE);
            } else if ("1".equals(status)) {
                oneHolder.tv_status.setText("平台退款中");
                oneHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                oneHolder.tv_status.setText("退款成功");
                oneHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            } else if ("3".equals(status)) {
                oneHolder.tv_status.setText("退款失败");
                oneHolder.tv_reason.setVisibility(View.VISIBLE);
                oneHolder.tv_reason.setText("已拒绝退款要求");
                oneHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {
                oneHolder.tv_status.setText("退款失败");
                oneHolder.tv_reason.setVisibility(View.VISIBLE);
                oneHolder.tv_reason.setText("用户主动取消");
                oneHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            }

            // This must run after the status branch. A non-empty team store id removes agree and
            // refuse even when status 0 has just shown them, leaving contact as the only action.
            if (!StringUtils.isEmpty(bean.getTeamStoreId())) {//非直营店
                oneHolder.tv_agree_refund.setVisibility(View.GONE);
                oneHolder.tv_refuse_refund.setVisibility(View.GONE);
            }

        } else if (holder instanceof OrderManageTwoListViewHolder) {
            // One picture URL per detail entry, in the same order.
            List<String> pictureUrls = new ArrayList<>();
            for (int i = 0; i < bean.getAfterOrderDetail().size(); i++) {
                AfterSalesManageListBeans.AfterOrderListBean.AfterOrderDetailBean bean1 = bean.getAfterOrderDetail().get(i);
                pictureUrls.add(bean1.getMasterpic());//商品图片
            }
            OrderManageTwoListViewHolder moreHolder = (OrderManageTwoListViewHolder) holder;
            // Same reset as the single layout, needed for the same recycling reason.
            moreHolder.tv_contact_customers.setVisibility(View.GONE);
            moreHolder.tv_agree_refund.setVisibility(View.GONE);
            moreHolder.tv_refuse_refund.setVisibility(View.GONE);
            moreHolder.tv_reason.setVisibility(View.GONE);

            LinearLayoutManager myLayoutManager = new LinearLayoutManager(context);
            myLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            moreHolder.recyclerView_img.setLayoutManager(myLayoutManager);
            // Bind runs again each time the holder is reused, so the 20 spacing decoration is
            // added only when none exists; otherwise the gaps would stack.
            if (moreHolder.recyclerView_img.getItemDecorationCount() == 0) {
                moreHolder.recyclerView_img.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
            }
            // A new image adapter is built on each bind, and the field keeps only the one bound
            // last.
            imageAdapter = new ImageAdapter(context, pictureUrls);
            moreHolder.recyclerView_img.setAdapter(imageAdapter);

            moreHolder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(moreHolder.rl_more, position);
                }
            });

            moreHolder.tv_agree_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(moreHolder.tv_agree_refund, position);
                }
            });

            moreHolder.tv_contact_customers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(moreHolder.tv_contact_customers, position);
                }
            });

            moreHolder.tv_refuse_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(moreHolder.tv_refuse_refund, position);
                }
            });
            String status = bean.getStatus();//0 待处理退款 1 平台退款中 2 退款成功 3 退款失败 4用户主动取消
            AfterSalesManageListBeans.AfterOrderListBean.AfterOrderDetailBean bean1 = bean.getAfterOrderDetail().get(0);
            moreHolder.tv_commodity_money.setText("￥" + bean.getOrderprice());//商品价格
            moreHolder.tv_commodity_number.setText("共" + bean.getTotalCount() + "件");//商品数量
            moreHolder.tv_name.setText(bean.getAgentName());//账户名

            if ("0".equals(status)) {
                moreHolder.tv_status.setText("待处理退款");
                moreHolder.tv_contact_customers.setVisibility(View.VISIBLE);
                moreHolder.tv_agree_refund.setVisibility(View.VISIBLE);
                moreHolder.tv_refuse_refund.setVisibility(View.VISIBLE);
            } else if ("1".equals(status)) {
                moreHolder.tv_status.setText("平台退款中");
                moreHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                moreHolder.tv_status.setText("退款成功");
                moreHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            } else if ("3".equals(status)) {
                moreHolder.tv_status.setText("退款失败");
                moreHolder.tv_reason.setVisibility(View.VISIBLE);
                moreHolder.tv_reason.setText("已拒绝退款要求");
                moreHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {
                moreHolder.tv_status.setText("退款失败");
                moreHolder.tv_reason.setVisibility(View.VISIBLE);
                moreHolder.tv_reason.setText("用户主动取消");
                moreHolder.tv_contact_customers.setVisibility(View.VISIBLE);
            }

            // Same order rule as the single layout: this check has to follow the status branch.
            if (!StringUtils.isEmpty(bean.getTeamStoreId())) {//非直营店
                moreHolder.tv_agree_refund.setVisibility(View.GONE);
                moreHolder.tv_refuse_refund.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one detail entry selects the single-product layout. Any other count, zero
        // included, selects the multi-product layout.
        if (list.get(position).getAfterOrderDetail().size() == 1) {
            return ITEMONE;
        } else {
            return ITEMMORE;
        }
    }

    ///type为1
    class OrderManageOneListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_one;
        TextView tv_status;//状态
        TextView tv_reason;//退款原因
        TextView tv_name;//客户名或团队名

        TextView tv_agree_refund;//同意退款
        TextView tv_refuse_refund;//拒绝退款
        TextView tv_contact_customers;//联系客户

        ImageView iv_image;//商品头像
        TextView tv_commodity_name;//商品名称
        TextView tv_specification;//商品规格
        TextView tv_commodity_money;//商品价格
        TextView tv_commodity_number;//商品数量

        public OrderManageOneListViewHolder(View itemView) {
            super(itemView);
            rl_one = itemView.findViewById(R.id.rl_one);

            tv_status = itemView.findViewById(R.id.tv_status);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_name = itemView.findViewById(R.id.tv_name);

            tv_agree_refund = itemView.findViewById(R.id.tv_agree_refund);
            tv_refuse_refund = itemView.findViewById(R.id.tv_refuse_refund);
            tv_contact_customers = itemView.findViewById(R.id.tv_contact_customers);

            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            tv_specification = itemView.findViewById(R.id.tv_specification);
            tv_commodity_money = itemView.findViewById(R.id.tv_commodity_money);
            tv_commodity_number = itemView.findViewById(R.id.tv_commodity_number);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

    ///type为2
    class OrderManageTwoListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView_img;
        RelativeLayout rl_more;
        TextView tv_status;//状态
        TextView tv_reason;//退款原因
        TextView tv_name;//客户名或团队名


        TextView tv_agree_refund;//同意退款
        TextView tv_refuse_refund;//拒绝退款
        TextView tv_contact_customers;//联系客户
        ImageView iv_image;//商品头像
        TextView tv_commodity_money;//商品价格
        TextView tv_commodity_number;//商品数量

        public OrderManageTwoListViewHolder(View itemView) {
            super(itemView);
            recyclerView_img = itemView.findViewById(R.id.recyclerView_img);
            rl_more = itemView.findViewById(R.id.rl_more);

            tv_status = itemView.findViewById(R.id.tv_status);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_name = itemView.findViewById(R.id.tv_name);

            tv_agree_refund = itemView.findViewById(R.id.tv_agree_refund);
            tv_refuse_refund = itemView.findViewById(R.id.tv_refuse_refund);
            tv_contact_customers = itemView.findViewById(R.id.tv_contact_customers);

            tv_commodity_money = itemView.findViewById(R.id.tv_commodity_money);
            tv_commodity_number = itemView.findViewById(R.id.tv_commodity_number);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Receives the tapped view and the row index. The same callback serves the row body and the
     * agree, refuse and contact buttons.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
