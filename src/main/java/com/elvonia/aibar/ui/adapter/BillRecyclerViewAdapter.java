/*
 * Renders a bill list as an expandable list in which each group is one trade day with its income
 * and expense totals, and each child is one bill entry of that day. Every callback reads straight
 * from the groupList handed to the constructor, so the caller owns that list and must have the
 * adapter notified after changing it. A child row takes its icon, texts, sign and detail line
 * first from the two-character prefix of its payment type and then, overriding that, from its
 * payment type status. refresh and setLoadState both end in notifyDataSetChanged, the first one
 * through the handler.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.BillInfoBean;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class BillRecyclerViewAdapter extends BaseExpandableListAdapter{

	private Context mContext;
	private List<BillInfoBean.PmsTranceStatementListBean> groupList;
	private boolean hasMore = true;
	/**
	 * Starts as 2, the value of LOADING_COMPLETE; setLoadState is the only method that changes it.
	 */
	private int loadState = 2;
	public final int LOADING = 1;
	public final int LOADING_COMPLETE = 2;
	public final int LOADING_END = 3;

	public BillRecyclerViewAdapter(Context context,
								   List<BillInfoBean.PmsTranceStatementListBean> groupList) {

		mContext = context;
		this.groupList = groupList;

		// Field initializers run before the constructor body, so this handler replaces the empty
		// one declared below. Built without a Looper, it binds to the Looper of the constructing
		// thread, which must have one. It answers every message, whatever its content, with
		// notifyDataSetChanged.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				notifyDataSetChanged();
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * Public, so callers may post to it directly; after construction any message sent here
	 * refreshes the list.
	 */
	public Handler mHandler = new Handler() {};

	/**
	 * 刷新
	 */
	public void refresh(ExpandableListView listView, int groupPosition) {
		// The message carries no what or payload, because only its arrival matters. Being queued,
		// it makes notifyDataSetChanged run after the collapse and expand below have returned when
		// refresh is called on the handler's own thread.
		Message message = new Message();
		mHandler.sendMessage(message);
		// Collapsing and then expanding the same group makes the list rebuild that group's child
		// rows; the group ends expanded even if it was collapsed before.
		listView.collapseGroup(groupPosition);
		listView.expandGroup(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Expects getBillDetail to return a list for every group in range.
		return groupList.get(groupPosition).getBillDetail().size();
	}


	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groupList.get(groupPosition).getBillDetail().get(childPosition);
	}

	/**
	 * Two groups with the same trade day get the same id, and a null trade day is hashed as the
	 * text null.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// Ids come from the trade day, so a group keeps its id when groups are inserted before it.
		return String.valueOf(groupList.get(groupPosition).getTradeDay()).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are the positions themselves, so a child's id changes when entries are
		// inserted before it.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Tells the list view that the ids from getGroupId and getChildId name the same items
		// across data changes.
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		// A view is inflated only when the list offers none to recycle; the holder is stored as
		// the tag so later binds skip findViewById.
		if (null == convertView){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_check, parent, false);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.details_time = convertView.findViewById(R.id.details_time);
			groupViewHolder.check_income = convertView.findViewById(R.id.check_income);
			groupViewHolder.check_expend = convertView.findViewById(R.id.check_expend);
			convertView.setTag(groupViewHolder);
		}else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		groupViewHolder.details_time.setText(groupList.get(groupPosition).getTradeDay());
		// Totals are prefixed with their labels and shown exactly as getInCome and getOutCome
		// return them, with no formatting.
		groupViewHolder.check_income.setText("收入 "+groupList.get(groupPosition).getInCome());
		groupViewHolder.check_expend.setText("支出 "+groupList.get(groupPosition).getOutCome());

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder childViewHolder;
		if (null == convertView){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_check, parent, false);
			childViewHolder = new ChildViewHolder();
			childViewHolder.check_name = convertView.findViewById(R.id.check_name);
			childViewHolder.check_details = convertView.findViewById(R.id.check_details);
			childViewHolder.check_time = convertView.findViewById(R.id.check_time);
			childViewHolder.check_money = convertView.findViewById(R.id.check_money);
			childViewHolder.type_img = convertView.findViewById(R.id.type_img);
			// The layout's own money colors are captured once, at inflation, so each bind can
			// restore them after a branch has turned the amount black.
			childViewHolder.money_colors = childViewHolder.check_money.getTextColors();
			convertView.setTag(childViewHolder);
		}else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}

		// paymentType must have at least two characters, or substring throws
		// StringIndexOutOfBoundsException, and a null value throws NullPointerException. Only the
		// prefix chooses the branch below; the full paymentType is what the row shows as its name.
		String paymentTypeBegin =groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType().substring(0,2);
		String paymentTypeStatus =groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentTypeStatus();

		String pay_type = groupList.get(groupPosition).getBillDetail().get(childPosition).getPay_type();
		// A recycled view still shows the previous row's icon, texts and color, so everything is
		// cleared first; a row whose prefix and status match no branch then stays blank instead of
		// showing stale data.
		childViewHolder.type_img.setImageDrawable(null);
		childViewHolder.check_name.setText("");
		childViewHolder.check_time.setText("");
		childViewHolder.check_money.setText("");
		childViewHolder.check_details.setText("");
		childViewHolder.check_money.setTextColor(childViewHolder.money_colors);
		// Each prefix branch sets icon, name, time, a signed amount and a detail line. The sign is
		// prepended as text to the value from getMoney, so a money value of 12.50 shows as +12.50.
		if(paymentTypeBegin.equals("商品")){
			childViewHolder.type_img.setImageResource(R.drawable.shangpin);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getMerchantName()+" | "+groupList.get(groupPosition).getBillDetail().get(childPosition).getEquipmentNumber());
		}else if(paymentTypeBegin.equals("代理")){
			childViewHolder.type_img.setImageResource(R.drawable.ai_profit);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getChildAgent());
		}else if(paymentTypeBegin.equals("直推")){
			childViewHolder.type_img.setImageResource(R.drawable.ai_profit);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getDirectAgent());
		}else if(paymentTypeBegin.equals("间推")){
			childViewHolder.type_img.setImageResource(R.drawable.ai_profit);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getDirectAgent());
		}else if(paymentTypeBegin.equals("提现")){
			childViewHolder.type_img.setImageResource(R.drawable.iconfontjinbitixian);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			// An empty bank name becomes an empty string, so the detail line reads " | " followed
			// by the account number.
			String accountBank = groupList.get(groupPosition).getBillDetail().get(childPosition).getAccountBank();
			if (StringUtils.isEmpty(accountBank)){//没传值的时候
				accountBank = "";
			}
			// A pay_type of 6 replaces the bank name and account number with a fixed label and
			// getAliIdentity.
			if ("6".equals(pay_type)){
				childViewHolder.check_details.setText("支付宝" + " | " + groupList.get(groupPosition).getBillDetail().get(childPosition).getAliIdentity());
			}else {
				childViewHolder.check_details.setText(accountBank + " | " + groupList.get(groupPosition).getBillDetail().get(childPosition).getAccountNumber());
			}
			// Only this branch changes the amount color; the reset above restores the default
			// before the next row is bound into this view.
			childViewHolder.check_money.setTextColor(Color.BLACK);
			childViewHolder.check_money.setText("-"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
		}else if(paymentTypeBegin.equals("支付")){
			childViewHolder.type_img.setImageResource(R.drawable.iconfontjinbitixian);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("-"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getMerchantName());
		}else if(paymentTypeBegin.equals("补货")){
			childViewHolder.type_img.setImageResource(R.drawable.ai_profit);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getEquipment());
		}



		// This chain runs after the prefix chain, so a matching status overwrites the icon, name,
		// time, amount and detail set there. Color is not touched, so a row with the withdrawal
		// prefix keeps its black amount even when a status branch rewrites it.
		if("14".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.iconfontjinbitixian);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("-"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getAgentName());
		}else if("15".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.shouru);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getAgentName());
		}else if("9".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.yuetz);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getRealName()+"|"+groupList.get(groupPosition).getBillDetail().get(childPosition).getTransNumber());
		}else if("10".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.yuetz);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("-"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getRealName()+"|"+groupList.get(groupPosition).getBillDetail().get(childPosition).getTransNumber());
		}else if("16".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.ai_profit);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getMerchantName());
		}else if("17".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.iconfontjinbitixian);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("-"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			String accountNumber = groupList.get(groupPosition).getBillDetail().get(childPosition).getAccountNumber();
			// The account number is masked with getHideStr(accountNumber, 3, 4) only when it is
			// non-empty and checkBankCard accepts it; otherwise it is shown unchanged.
			if (!StringUtils.isEmpty(accountNumber) && FormatTools.checkBankCard(accountNumber)){
				childViewHolder.check_details.setText("银行卡" + " | " + FormatTools.getHideStr(accountNumber,3,4));
			}else {
				childViewHolder.check_details.setText("银行卡" + " | " + accountNumber);
			}
		}else if("18".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.shangpin);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("-"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getMerchantName()+" | "+groupList.get(groupPosition).getBillDetail().get(childPosition).getEquipmentNumber());
		}else if("5".equals(paymentTypeStatus)){
			childViewHolder.type_img.setImageResource(R.drawable.tuikuan);
			childViewHolder.check_name.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentType());
			childViewHolder.check_time.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getTradeTime());
			childViewHolder.check_money.setText("+"+groupList.get(groupPosition).getBillDetail().get(childPosition).getMoney());
			childViewHolder.check_details.setText(groupList.get(groupPosition).getBillDetail().get(childPosition).getMerchantName());
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row can be clicked or selected.
		return true;
	}

	/**
	 * Stores the new state and refreshes all rows at once, unlike refresh, which goes through the
	 * handler.
	 */
	public void setLoadState(int loadState) {
		this.loadState = loadState;
		notifyDataSetChanged();
	}


	static class GroupViewHolder{
		TextView details_time;//日期
		TextView check_income;//收入
		TextView check_expend;//支出
	}

	/**
	 * Caches the child row's views together with the default money colors read at inflation time.
	 */
	static class ChildViewHolder{
		TextView check_name;//名字
		TextView check_details;//具体的信息
		TextView check_time;//时间
		TextView check_money;//金额
		ImageView type_img;//图标
		ColorStateList money_colors;
	}

}
