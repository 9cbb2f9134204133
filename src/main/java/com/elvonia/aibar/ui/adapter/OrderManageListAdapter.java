/*
 * Binds a list of orders to a RecyclerView and picks one of two row layouts by how many order
 * details an order has. A single-item row shows the one product's name, spec, price and image,
 * while a multi-item row shows a horizontal strip of every product image. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * the row from the order's status code, which sets a status label, an optional reason line and up
 * to three action buttons. Each holder owns a countdown timer for unpaid orders, which is
 * cancelled and reset on every bind because holders are recycled. All clicks go to one
 * OnItemClickListener, which must be set through setOnItemClickListener before any row is tapped.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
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
import com.elvonia.aibar.entity.OrderManageListBeans;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class OrderManageListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is held by reference, not copied, so the caller's changes appear after a notify
     * call; getItemViewType and onBindViewHolder both index it by adapter position.
     */
    List<OrderManageListBeans.OrderListBean> list;
    private OnItemClickListener onItemClickListener;


    /**
     * View-type codes returned by getItemViewType: ITEMONE for an order with exactly one detail,
     * ITEMMORE for any other count.
     */
    public static final int ITEMONE = 1;
    public static final int ITEMMORE = 2;

    public OrderManageListAdapter(Context context,  List<OrderManageListBeans.OrderListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null for a view type other than the two codes, and getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case ITEMONE:
                view = LayoutInflater.from(context).inflate(R.layout.item_order_manage_one, viewGroup, false);
                holder = new OrderManageOneListViewHolder(view);
                break;
            case ITEMMORE:
                view = LayoutInflater.from(context).inflate(R.layout.item_order_manage_more, viewGroup, false);
                holder = new OrderManageTwoListViewHolder(view);
                break;
            default:

        }
        return holder;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Single-detail row: the order's only product is read from index 0 of its details, which
        // getItemViewType guarantees exists for this type.
        if (holder instanceof OrderManageOneListViewHolder) {
            final OrderManageListBeans.OrderListBean bean = list.get(position);

            OrderManageListBeans.OrderListBean.OrderDetailsBean listBean = bean.getOrderDetails().get(0);


            final OrderManageOneListViewHolder oneListViewHolder = (OrderManageOneListViewHolder) holder;

            // Holders are recycled, so every button, the reason line and the status color are
            // first reset to the layout's defaults, and the status branches below then switch on
            // only what the current order needs.
            oneListViewHolder.tv_confirm_receive.setVisibility(View.GONE);
            oneListViewHolder.tv_confirm_order.setVisibility(View.GONE);
            oneListViewHolder.tv_delivery.setVisibility(View.GONE);
            oneListViewHolder.tv_reason.setVisibility(View.GONE);
            oneListViewHolder.tv_status.setTextColor(oneListViewHolder.defaultStatusColors);
            // A timer from the order this holder showed before would keep writing into these
            // views, so it is cancelled and dropped before a new one may start.
            if (oneListViewHolder.countDownTimer != null) {
                oneListViewHolder.countDownTimer.cancel();
                oneListViewHolder.countDownTimer = null;
            }
/**
 * 1待买家付款，2待商家接单，3商家已接单，4配送中，5已送达，6已关闭（用户主动取消），7已关闭（订单超时取消），8已评价，9已关闭（退款成功）
 */

            oneListViewHolder.rl_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are rebuilt on each bind and capture the position at bind time;
                    // the listener tells the tapped area apart by the view it receives, either the
                    // whole row or one of the three action buttons.
                    onItemClickListener.onItemClick(oneListViewHolder.rl_one, position);
                }
            });
            oneListViewHolder.tv_confirm_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(oneListViewHolder.tv_confirm_receive, position);
                }
            });
            oneListViewHolder.tv_confirm_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(oneListViewHolder.tv_confirm_order, position);
                }
            });
            oneListViewHolder.tv_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(oneListViewHolder.tv_delivery, position);
                }
            });

            // Status is compared as a string code; a code outside 1 to 9 matches no branch, so no
            // status-specific label, reason or button is set.
            String status = bean.getStatus();
            oneListViewHolder.tv_agent_name.setText(bean.getAgentName());
            oneListViewHolder.tv_commodity_name.setText(listBean.getCommodityName());
            oneListViewHolder.tv_specification.setText(listBean.getSpecName());
            oneListViewHolder.tv_commodity_money.setText("￥" + bean.getSalePrice());
            oneListViewHolder.tv_commodity_number.setText("共" + bean.getTotalCount() + "件");
            // Unpaid orders get the highlight color and a live countdown in the reason line.
            if ("1".equals(status)) {
                oneListViewHolder.tv_status.setText("待买家付款");
                oneListViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
                oneListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                final String createTime = bean.getCreateTime();
                // createTime must match this pattern; a parse failure lands in the catch, so no
                // timer starts for that row.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // 待付款订单在创建 15 分钟后超时
                    Calendar now = Calendar.getInstance();
                    now.setTime(sdf.parse(createTime));
                    now.add(Calendar.MINUTE, 15);
                    long ms = (new Date()).getTime();
                    // Remaining time is the deadline minus the device clock: created 10:00:00 and
                    // now 10:03:30 gives 690000 ms. If the deadline has passed, the value is zero
                    // or negative and CountDownTimer.start calls onFinish at once, so the row
                    // shows as closed.
                    long time = now.getTimeInMillis() - ms;
                    // Ticks once a second, and the timer is stored on the holder so the next bind
                    // of this holder can cancel it.
                    oneListViewHolder.countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            // The remaining milliseconds are formatted as a time on the epoch in
                            // UTC, so mm:ss reads as a duration (754000 ms shows 12:34). A zone
                            // whose offset is not a whole number of hours would shift the minutes.
                            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                            oneListViewHolder.tv_reason.setText("剩余" + formatter.format(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // Only the views change when the countdown ends: the bean's status
                            // stays 1 and nothing is reported to the listener. A later rebind
                            // recomputes a negative remaining time and finishes at once again.
                            oneListViewHolder.tv_status.setText("已关闭");
                            oneListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                            oneListViewHolder.tv_reason.setText("订单超时取消");
                        }
                    }.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("2".equals(status)) {
                oneListViewHolder.tv_status.setText("待商家接单");
                oneListViewHolder.tv_reason.setVisibility(View.GONE);
                oneListViewHolder.tv_confirm_order.setVisibility(View.VISIBLE);

            } else if ("3".equals(status)) {
                oneListViewHolder.tv_status.setText("商家已接单");
                oneListViewHolder.tv_reason.setVisibility(View.GONE);
                oneListViewHolder.tv_delivery.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {
                oneListViewHolder.tv_status.setText("配送中");
                oneListViewHolder.tv_reason.setVisibility(View.GONE);
                oneListViewHolder.tv_confirm_receive.setVisibility(View.VISIBLE);
            } else if ("5".equals(status)) {
                oneListViewHolder.tv_status.setText("已送达");
                oneListViewHolder.tv_reason.setVisibility(View.GONE);
            } else if ("6".equals(status)) {
                // Closed statuses 6, 7 and 9 share the closed label and differ only in the reason
                // text.
                oneListViewHolder.tv_status.setText("已关闭");
                oneListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                oneListViewHolder.tv_reason.setText("用户主动取消");
            } else if ("7".equals(status)) {
                oneListViewHolder.tv_status.setText("已关闭");
                oneListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                oneListViewHolder.tv_reason.setText("订单超时取消");
            } else if ("8".equals(status)) {
                oneListViewHolder.tv_status.setText("已评价");
                oneListViewHolder.tv_reason.setVisibility(View.GONE);
            } else if ("9".equals(status)) {
                oneListViewHolder.tv_status.setText("已关闭");
                oneListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                oneListViewHolder.tv_reason.setText("退款成功");
            }

            // The app logo shows while the image loads and when it fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.lovebarapplogo)
                    .error(R.drawable.lovebarapplogo);
            // The image is center-cropped to the view and then given 10-pixel rounded corners, in
            // that order so the corners follow the cropped shape.
            Glide.with(context)
                    .load(listBean.getMasterpic())
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .apply(requestOptions)
                    .into(oneListViewHolder.iv_image);
            // Runs after the status branches so it overrides them: an after-sale status of 2 or
            // any team store id hides all three action buttons, whatever the order status.
            if("2".equals(bean.getAfterstatus()) || !StringUtils.isEmpty(bean.getTeamStoreId())){
                oneListViewHolder.tv_confirm_receive.setVisibility(View.GONE);
                oneListViewHolder.tv_confirm_order.setVisibility(View.GONE);
                oneListViewHolder.tv_delivery.setVisibility(View.GONE);
            }
            // Delivery type 2 hides only the confirm-receipt button, overriding what status 4
            // showed.
            if("2".equals(bean.getDeliveryType())){
                oneListViewHolder.tv_confirm_receive.setVisibility(View.GONE);
            }
        } else if (holder instanceof OrderManageTwoListViewHolder) {

            // Multi-detail row: status handling matches the single row, but the products appear as
            // an image strip instead of name and spec.
            OrderManageListBeans.OrderListBean bean = list.get(position);

            // Collects each detail's main picture URL, in detail order, for the strip adapter.
            List<String> stringList = new ArrayList<>();

            for (int i = 0; i < bean.getOrderDetails().size(); i++) {
                String img = bean.getOrderDetails().get(i).getMasterpic();
                stringList.add(img);
            }

            final OrderManageTwoListViewHolder twoListViewHolder = (OrderManageTwoListViewHolder) holder;

            twoListViewHolder.tv_confirm_receive.setVisibility(View.GONE);
            twoListViewHolder.tv_confirm_order.setVisibility(View.GONE);
            twoListViewHolder.tv_delivery.setVisibility(View.GONE);
            twoListViewHolder.tv_reason.setVisibility(View.GONE);
            twoListViewHolder.tv_status.setTextColor(twoListViewHolder.defaultStatusColors);
            if (twoListViewHolder.countDownTimer != null) {
                twoListViewHolder.countDownTimer.cancel();
                twoListViewHolder.countDownTimer = null;
            }

            // A new horizontal layout manager and ImageAdapter are set on every bind, so the strip
            // shows this order's images rather than a recycled row's.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            twoListViewHolder.recyclerView_img.setLayoutManager(linearLayoutManager);
            // Decorations accumulate on a RecyclerView, so the horizontal spacing is added only
            // the first time this holder is bound; adding it on every bind would widen the gaps
            // with each recycle.
            if (twoListViewHolder.recyclerView_img.getItemDecorationCount() == 0) {
                twoListViewHolder.recyclerView_img.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
            }
            // The field is overwritten on each bind and so refers only to the strip of the most
            // recently bound multi row.
            imageAdapter = new ImageAdapter(context,stringList);
            twoListViewHolder.recyclerView_img.setAdapter(imageAdapter);


            // Row taps report rl_more here, which lets the listener tell multi rows from single
            // rows by the view.
            twoListViewHolder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(twoListViewHolder.rl_more, position);
                }
            });
            twoListViewHolder.tv_confirm_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(twoListViewHolder.tv_confirm_receive, position);
                }
            });
            twoListViewHolder.tv_confirm_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(twoListViewHolder.tv_confirm_order, position);
                }
            });
            twoListViewHolder.tv_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(twoListViewHolder.tv_delivery, position);
                }
            });
            // Status codes 1 to 9 are handled the same way as in the single-item branch above.
            String status = bean.getStatus();
            twoListViewHolder.tv_agent_name.setText(bean.getAgentName());
            twoListViewHolder.tv_totel_money.setText("￥" + bean.getSalePrice());
            twoListViewHolder.tv_number.setText("共" + bean.getTotalCount() + "件");

            if ("1".equals(status)) {
                twoListViewHolder.tv_status.setText("待买家付款");
                twoListViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
                twoListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                final String createTime = bean.getCreateTime();
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Calendar now = Calendar.getInstance();
                    now.setTime(sdf.parse(createTime));
                    now.add(Calendar.MINUTE, 15);
                    long ms = (new Date()).getTime();
                    long time = now.getTimeInMillis() - ms;
                    // Same 15-minute countdown as the single row, stored on this holder so that a
                    // rebind can cancel it.
                    twoListViewHolder.countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                            twoListViewHolder.tv_reason.setText("剩余" + formatter.format(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            twoListViewHolder.tv_status.setText("已关闭");
                            twoListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                            twoListViewHolder.tv_reason.setText("订单超时取消");
                        }
                    }.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("2".equals(status)) {
                twoListViewHolder.tv_status.setText("待商家接单");
                twoListViewHolder.tv_reason.setVisibility(View.GONE);
                twoListViewHolder.tv_confirm_order.setVisibility(View.VISIBLE);

            } else if ("3".equals(status)) {
                twoListViewHolder.tv_status.setText("商家已接单");
                twoListViewHolder.tv_reason.setVisibility(View.GONE);
                twoListViewHolder.tv_delivery.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {
                twoListViewHolder.tv_status.setText("配送中");
                twoListViewHolder.tv_reason.setVisibility(View.GONE);
                twoListViewHolder.tv_confirm_receive.setVisibility(View.VISIBLE);
            } else if ("5".equals(status)) {
                twoListViewHolder.tv_status.setText("已送达");
                twoListViewHolder.tv_reason.setVisibility(View.GONE);
            } else if ("6".equals(status)) {
                twoListViewHolder.tv_status.setText("已关闭");
                twoListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                twoListViewHolder.tv_reason.setText("用户主动取消");
            } else if ("7".equals(status)) {
                twoListViewHolder.tv_status.setText("已关闭");
                twoListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                twoListViewHolder.tv_reason.setText("订单超时取消");
            } else if ("8".equals(status)) {
                twoListViewHolder.tv_status.setText("已评价");
                twoListViewHolder.tv_reason.setVisibility(View.GONE);
            } else if ("9".equals(status)) {
                twoListViewHolder.tv_status.setText("已关闭");
                twoListViewHolder.tv_reason.setVisibility(View.VISIBLE);
                twoListViewHolder.tv_reason.setText("退款成功");
            }
            // Applied after the status branch, so after-sale status 2, a team store id or delivery
            // type 2 override the buttons just shown.
            if("2".equals(bean.getAfterstatus()) || !StringUtils.isEmpty(bean.getTeamStoreId())){
                twoListViewHolder.tv_confirm_receive.setVisibility(View.GONE);
                twoListViewHolder.tv_confirm_order.setVisibility(View.GONE);
                twoListViewHolder.tv_delivery.setVisibility(View.GONE);
            }
            if("2".equals(bean.getDeliveryType())){
                twoListViewHolder.tv_confirm_receive.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list directly, so callers must notify after changing it.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An order with zero details also gets ITEMMORE, which binds an empty image strip.
        int type;
        OrderManageListBeans.OrderListBean bean = list.get(position);

        if (bean.getOrderDetails().size() == 1) {
            type = OrderManageListAdapter.ITEMONE;
        } else {
            type = OrderManageListAdapter.ITEMMORE;
        }
        return type;
    }


    /**
     * Holder for the single-detail layout; besides the view references, it keeps the row's
     * countdown timer and the status text colors read from the layout.
     */
    class OrderManageOneListViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_one;
        TextView tv_confirm_receive, tv_confirm_order, tv_reason, tv_status, tv_commodity_name, tv_specification, tv_commodity_money, tv_commodity_number, tv_agent_name;
        TextView tv_delivery;
        ImageView iv_image;
        CountDownTimer countDownTimer;
        ColorStateList defaultStatusColors;

        public OrderManageOneListViewHolder(View view) {
            super(view);
            rl_one = view.findViewById(R.id.rl_one);
            tv_confirm_receive = view.findViewById(R.id.tv_confirm_receive);
            tv_confirm_order = view.findViewById(R.id.tv_confirm_order);
            tv_reason = view.findViewById(R.id.tv_reason);
            tv_status = view.findViewById(R.id.tv_status);
            // Read before any bind changes the color, so it holds the layout's original colors,
            // which bind restores for every status other than unpaid.
            defaultStatusColors = tv_status.getTextColors();
            iv_image = view.findViewById(R.id.iv_image);
            tv_commodity_name = view.findViewById(R.id.tv_commodity_name);
            tv_specification = view.findViewById(R.id.tv_specification);
            tv_commodity_money = view.findViewById(R.id.tv_commodity_money);
            tv_commodity_number = view.findViewById(R.id.tv_commodity_number);
            tv_agent_name = view.findViewById(R.id.tv_agent_name);
            tv_delivery = view.findViewById(R.id.tv_delivery);
        }
    }

    /**
     * Holder for the multi-detail layout, with the same timer and default-color fields as the
     * single holder plus the image strip.
     */
    class OrderManageTwoListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView_img;
        RelativeLayout rl_more;
        TextView tv_confirm_receive, tv_confirm_order, tv_reason, tv_status, tv_totel_money, tv_number, tv_agent_name;
        TextView tv_delivery;
        CountDownTimer countDownTimer;
        ColorStateList defaultStatusColors;

        public OrderManageTwoListViewHolder(View view) {
            super(view);
            recyclerView_img = view.findViewById(R.id.recyclerView_img);
            rl_more = view.findViewById(R.id.rl_more);
            tv_confirm_receive = view.findViewById(R.id.tv_confirm_receive);
            tv_confirm_order = view.findViewById(R.id.tv_confirm_order);
            tv_reason = view.findViewById(R.id.tv_reason);
            tv_status = view.findViewById(R.id.tv_status);
            defaultStatusColors = tv_status.getTextColors();
            tv_totel_money = view.findViewById(R.id.tv_totel_money);
            tv_number = view.findViewById(R.id.tv_number);
            tv_agent_name = view.findViewById(R.id.tv_agent_name);
            tv_delivery = view.findViewById(R.id.tv_delivery);
        }
    }

    /**
     * Must be called before the user taps a row, since every click handler calls this listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped view (row container or action button) and the adapter position the row
     * was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private ImageAdapter imageAdapter;
}
