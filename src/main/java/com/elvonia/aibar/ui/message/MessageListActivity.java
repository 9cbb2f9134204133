/*
 * Shows a paged list of messages of one category, chosen by the "type" extra, and opens a screen
 * for a tapped message based on its type and link code. initContentView reads the type. initViews
 * sets the title and the refresh and load-more listeners, then fetches page one. getData sends the
 * request through the list presenter, which answers through requestSuccess or the error callbacks.
 * pageNum and queryType are shared state: a pull-to-refresh sets queryType 0 and replaces the
 * list, while a load-more sets 1 and appends. Tapping an item also reports it read through a
 * second presenter and flags it read locally.
 */
package com.elvonia.aibar.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ChangeMessageReadStateBean;
import com.elvonia.aibar.entity.MessageListBean;
import com.elvonia.aibar.mvp.presenter.impl.ChangeMessageReadStatePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.MessageListPresenterImpl;
import com.elvonia.aibar.mvp.view.ChangeMessageReadStateView;
import com.elvonia.aibar.mvp.view.MessageListView;
import com.elvonia.aibar.ui.adapter.MessageListAdapter;
import com.elvonia.aibar.ui.equipnew.BhyEquipManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipReturnSpListActivity;
import com.elvonia.aibar.ui.equipnew.EquipReturnSqActivity;
import com.elvonia.aibar.ui.mine.BillDetailListActivity;
import com.elvonia.aibar.ui.order.NewInOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderManageListActivity;
import com.elvonia.aibar.ui.ordermanage.OrderManageListActivity;
import com.elvonia.aibar.ui.personage.DropWarehouseActivity;
import com.elvonia.aibar.ui.personage.MyDropWarehouseActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.ui.price.CrklsListActivity;
import com.elvonia.aibar.ui.redpacket.RedPacketListActivity;
import com.elvonia.aibar.ui.replenishmentwarning.RwarningDetailActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 消息列表
 */

public class MessageListActivity extends BaseActivity<MessageListPresenterImpl> implements MessageListView, ChangeMessageReadStateView {

    /**
     * The activity itself, used as the context for presenters, the adapter, the layout manager and
     * intents.
     */
    private Context mContext = this;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;

    /**
     * Page that getData requests. It starts at 1, a refresh resets it, a load-more increments it,
     * and a failed load-more decrements it back. So a failed request for page 3 leaves it at 2,
     * and the next load-more asks for 3 again.
     */
    private int pageNum = 1;
    /**
     * 0 means the last request was a refresh, whose result replaces the list. 1 means a load-more,
     * whose result is appended. Every response callback reads it.
     */
    private int queryType = 0;
    /**
     * Message category from the intent extra, 0 when absent. It sets the title, the query and the
     * click routing. A value outside 1 to 5 leaves the title unset, and tapping an item then only
     * marks it read.
     */
    private int type;
    /**
     * Holds only the most recent load-more page until it is appended.
     */
    private List<MessageListBean.ListBean> listBeans;
    /**
     * Backing list handed to the adapter. Later pages are appended to this same list, so the
     * adapter shows them after notifyDataSetChanged.
     */
    private List<MessageListBean.ListBean> allListBeans;
    private MessageListAdapter messageListAdapter;


    @Override
    protected MessageListPresenterImpl initPresener() {
        return new MessageListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
        // Defaults to 0 when the caller sets no type extra.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initViews() {

        // The title text is chosen from the category number; any other value keeps the layout's
        // text.
        switch (type) {
            case 1:
                title.setText("系统消息");
                break;
            case 2:
                title.setText("进销存消息");
                break;
            case 3:
                title.setText("账单收支消息");
                break;
            case 4:
                title.setText("补货预警消息");
                break;
            case 5:
                title.setText("订单消息");
                break;

        }

        // A refresh restarts at page one. finishRefresh here stops the spinner at once, and
        // requestSuccess calls it again when the response arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            queryType = 0;
            getData();
            refreshLayout.finishRefresh();
        });
        // queryType is set to 1 so the response is appended. The pageNum increment is undone by
        // the error callbacks if the request fails.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            queryType = 1;
            pageNum++;
            getData();
            refreshLayout.finishLoadMore();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // First load, with pageNum 1 and queryType 0.
        getData();
    }


    /**
     * pageNum is sent as an int, while type and the page size of 10 are sent as strings. The user
     * id comes from stored preferences with an empty default.
     */
    private void getData() {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("userId", SPUtils.getData("userId", ""));
        objectObjectHashMap.put("type", type + "");
        objectObjectHashMap.put("pageNum", pageNum);
        objectObjectHashMap.put("pageSize", "10");
        mPresener.load(objectObjectHashMap);
    }

    @OnClick({R.id.back_layout})
    public void finishThis() {
        finish();
    }

    @Override
    public void requestSuccess(MessageListBean bean) {
        // Stops whichever spinner matches the kind of request that just finished.
        if (queryType == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        // A refresh builds a new adapter over the returned list, passing the type and the stored
        // user code. A null or empty list shows the empty-state layout and hides the list instead.
        if (queryType == 0) {
            allListBeans = bean.getList();
            if (allListBeans != null && allListBeans.size() > 0) {
                messageListAdapter = new MessageListAdapter(mContext, allListBeans, type, SPUtils.getData("code", "").toString());
                recyclerView.setAdapter(messageListAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                kkry_layout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                kkry_layout.setVisibility(View.VISIBLE);
            }
        } else {
            // A load-more appends only when the page has rows and a list already exists. An empty
            // page leaves the list unchanged, and the adapter is redrawn either way.
            listBeans = bean.getList();
            if (listBeans != null && listBeans.size() > 0 && allListBeans != null) {
                allListBeans.addAll(listBeans);
            }
            if (messageListAdapter != null) {
                messageListAdapter.notifyDataSetChanged();
            }
        }

        // no adapter yet when the first page came back empty
        if (messageListAdapter == null) {
            return;
        }

        // The click listener is set again after each successful response that has an adapter, so
        // it reads the current allListBeans. position indexes that list.
        messageListAdapter.setOnItemClickListener((view, position) -> {
            // Each tap first reports the message read to the server, marks its status "1" locally
            // and redraws the list, whether or not a screen opens afterwards.
            changeState(allListBeans.get(position).getIdString());
            allListBeans.get(position).setStatus("1");
            messageListAdapter.notifyDataSetChanged();
            // For users whose stored code is "gongsizongdai", only type 1 messages open a screen,
            // the detail view. Other types are just marked read.
            if (SPUtils.getData("code", "").toString().equals("gongsizongdai")) {
                Intent intent = new Intent();
                if (type == 1) {
                    intent.setClass(mContext, MessageDetailActivity.class);
                    intent.putExtra("titleString", allListBeans.get(position).getTitle());
                    intent.putExtra("contentString", allListBeans.get(position).getContent());
                    intent.putExtra("timeString", allListBeans.get(position).getCreateTime());
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent();
                switch (type) {
                    case 1:
                        intent.setClass(mContext, MessageDetailActivity.class);
                        intent.putExtra("titleString", allListBeans.get(position).getTitle());
                        intent.putExtra("contentString", allListBeans.get(position).getContent());
                        intent.putExtra("timeString", allListBeans.get(position).getCreateTime());
                        intent.putExtra("type", type);
                        startActivity(intent);
                        break;
                    case 2:
                        // Type 2 opens a screen only when jump is "1" and a link code exists. The
                        // code picks the target, and the order number is passed as orderId. An
                        // unmatched code opens nothing.
                        if (allListBeans.get(position).getJump() != null && "1".equals(allListBeans.get(position).getJump())
                                && allListBeans.get(position).getLinkCode() != null) {
                            if (allListBeans.get(position).getLinkCode().equals("AIA109")) {
                                intent.setClass(mContext, NewInOrderListActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA209")) {
                                intent.setClass(mContext, OutOrderListActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA309")) {
                                intent.setClass(mContext, OutOrderManageListActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA405")) {
                                intent.setClass(mContext, DropWarehouseActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA302")) {
                                intent.setClass(mContext, EquipReturnSpListActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA305")) {
                                intent.setClass(mContext, MyDropWarehouseActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA202")) {
                                intent.setClass(mContext, EquipReturnSqActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA1002")) {
                                intent.setClass(mContext, RedPacketListActivity.class);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA105")) {
                                intent.setClass(mContext, PersonageCommoditActivity.class);
                                // This target also receives caozuoType 2.
                                intent.putExtra("caozuoType", 2);
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA102")) {
                                // For AIA102, the target depends on whether the stored user code
                                // is "buhuoyuan".
                                if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                                    intent.setClass(mContext, BhyEquipManageListActivity.class);
                                } else {
                                    intent.setClass(mContext, EquipManageListActivity.class);
                                }
                                intent.putExtra("orderId", allListBeans.get(position).getOrderNumber());
                                startActivity(intent);
                            }
                        }

                        break;
                    case 3:
                        // Type 3 always opens the bill list, with no extras.
                        intent.setClass(mContext, BillDetailListActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        if (allListBeans.get(position).getJump() != null && "1".equals(allListBeans.get(position).getJump())
                                && allListBeans.get(position).getLinkCode() != null) {
                            String linkCode = allListBeans.get(position).getLinkCode();
                            // A type 4 link code may carry a value after a comma. "AIA502,77"
                            // splits into two parts and opens the warning detail with id "77". A
                            // code with no comma is compared to AIA205, which opens a list with no
                            // extras.
                            String[] split = linkCode.split(",");
                            if (split.length >= 2) {
                                if (split[0].equals("AIA502")) {
                                    intent.setClass(mContext, RwarningDetailActivity.class);
                                    intent.putExtra("id", split[1]);
                                    startActivity(intent);
                                }
                            } else {
                                if (split[0].equals("AIA205")) {
                                    intent.setClass(mContext, CrklsListActivity.class);
                                    startActivity(intent);
                                }
                            }

                        }
                        break;
                    case 5:
                        if (allListBeans.get(position).getJump() != null && "1".equals(allListBeans.get(position).getJump())
                                && allListBeans.get(position).getLinkCode() != null) {
                            // Type 5 maps two link codes to the same order list, each with a
                            // different orderType.
                            if (allListBeans.get(position).getLinkCode().equals("AIA1063")) {
                                intent.setClass(mContext, OrderManageListActivity.class);
                                intent.putExtra("orderType", "2");
                                startActivity(intent);
                            } else if (allListBeans.get(position).getLinkCode().equals("AIA2063")) {
                                intent.setClass(mContext, OrderManageListActivity.class);
                                intent.putExtra("orderType", "1");
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * A new presenter is built on every tap. It is sent the stored user id as agentId and the
     * message id. Its callbacks, callSuccess and errorAddPlatform, are empty, so the local read
     * flag is set whatever the server answers.
     */
    private void changeState(String s) {
        changeMessageReadStatePresenter = new ChangeMessageReadStatePresenterImpl(this, this, mContext);

        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("agentId", SPUtils.getData("userId", ""));
        stringObjectHashMap.put("messageId", s);
        changeMessageReadStatePresenter.load(stringObjectHashMap);
    }


    private ChangeMessageReadStatePresenterImpl changeMessageReadStatePresenter;

    /**
     * A failed load-more decrements pageNum to undo its increment; a failed refresh leaves pageNum
     * at 1. The empty layout appears only when nothing is loaded, so rows already shown stay
     * visible after a failure.
     */
    @Override
    public void requestError(MessageListBean bean) {
        if (queryType == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            pageNum--;
        }
        if (allListBeans == null || allListBeans.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same handling as requestError: stop the spinner, roll back a load-more's page, and show the
     * empty layout only if nothing is loaded.
     */
    @Override
    public void showInfoErro(Object erro) {
        if (queryType == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            pageNum--;
        }
        if (allListBeans == null || allListBeans.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the shared waiting dialog; showLoading in this class opens none.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String error) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public void closeAPP(String error) {
        // Hands the message to setToLogin from BaseActivity.
        setToLogin(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list presenter's pending request. The read-state presenter gets no cancel
        // call here.
        mPresener.cancleLoad();
    }

    @Override
    public void callSuccess(ChangeMessageReadStateBean bean) {

    }

    @Override
    public void errorAddPlatform(ChangeMessageReadStateBean changeMessageReadStateBean) {

    }

    @Override
    protected void initToolBar(TextView tvTitle) {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showInfoError(Object error) {

    }
}
