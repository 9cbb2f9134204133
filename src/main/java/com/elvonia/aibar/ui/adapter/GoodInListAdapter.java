/*
 * Shows the goods being stocked in as rows with image, name, price, description and an editable
 * quantity, and reports every quantity change to the OnTfCallBack given at construction. A count
 * can change three ways: the minus button, the plus button, or typing into the quantity field, and
 * all three end in onValue(pos, num, id). Typed input relies on shared state: the field's focus
 * listener sets etFocusPos and the TextWatcher reads it. Each bind detaches the holder's previous
 * watcher before setting any text and attaches the new one last.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

/**
 * 入库列表
 *
 */

public class GoodInListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held, not copied: typed counts are written into its beans, and removeData removes from it.
     */
    private List<GoodsInBean> list;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;
    /**
     * Position of the row whose quantity field last gained focus, or -1 until any field is
     * focused. The watcher indexes the list with this value, not with its own bound position.
     */
    private int etFocusPos = -1;

    public GoodInListAdapter(Context mContext, List<GoodsInBean> list,OnTfCallBack mOnTfCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.mOnTfCallBack= mOnTfCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_in_good,null);
        return new ViewHolder(view);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder)viewHolder;
        final GoodsInBean item = list.get(position);
        // A recycled holder still carries the watcher of the row it last showed. It must be
        // removed before any setText below, or writing this row's count would run the old row's
        // logic.
        if (holder.watcher!=null){
            holder.good_num.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        if (item!=null){
            // Records which row is being typed into, since the watcher reads etFocusPos rather
            // than position.
            holder.good_num.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        etFocusPos = position;
                    }
                }
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only typing counts: text set by binding, or by the buttons after they drop
                    // focus, arrives while the field is unfocused and is ignored.
                    if (holder.good_num.hasFocus()){
                            String t = holder.good_num.getText().toString();
                        // An emptied field is left as is, with no update and no callback.
                        if (StringUtils.isEmpty(t)){
                            return;
                        }
                        int v;
                        try {
                            v = Integer.parseInt(t);
                        } catch (NumberFormatException e) {
                            // Text that is no int (past its range, or a lone minus sign) is
                            // refused like a negative count.
                            v = -1;
                        }
                        if (v>=0){
                            // No change is reported when the count is already equal, and a bean
                            // whose count is 0 never takes a typed value. Example: count 3, user
                            // types 5, the bean becomes 5 and onValue(etFocusPos, 5, id) fires;
                            // typing 3 again does nothing.
                            if (list.get(etFocusPos).getNum()==0 || list.get(etFocusPos).getNum()==Integer.parseInt(t)){
                                return;
                            }
                            LogUtils.e("list.get(etFocusPos).getCommodityId()============"+list.get(etFocusPos).getCommodityId());
                            list.get(etFocusPos).setNum(Integer.parseInt(t));
                            mOnTfCallBack.onValue(etFocusPos,Integer.parseInt(t),list.get(etFocusPos).getCommodityId());
                        }else {
                            // For negative or unparsable text the bound item's count is written
                            // back. That setText runs this watcher again, which stops at the check
                            // above when etFocusPos is this row.
                            ToastUtil.showToast(mContext,"请输入正整数");
                            holder.good_num.setText(""+item.getNum());
                        }

                    }


                }

            };


            // Corners are rounded with radius 10, and the app logo stands in both while loading
            // and on failure.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners
                    (10)).placeholder(R.drawable.lovebarapplogo)
                    .error(R.drawable.lovebarapplogo);
            Glide.with(mContext).load(list.get(position).getThumbnail()).apply(options).into(holder.good_img);
            String name = list.get(position).getCommodityName();
            holder.good_name.setText(name);
            // The price is hidden only when the stored "classify" value is "1"; both branches set
            // visibility because holders are recycled.
            if ("1".equals(SPUtils.getData("classify", ""))){
                holder.good_inprice.setVisibility(View.GONE);
            }else {
                holder.good_inprice.setVisibility(View.VISIBLE);
            }
            holder.good_inprice.setText(list.get(position).getCustomPrice());
            if (StringUtils.isEmpty(item.getIntroduce())){
                holder.good_introduce.setVisibility(View.GONE);
            }else {
                holder.good_introduce.setVisibility(View.VISIBLE);
                holder.good_introduce.setText(item.getIntroduce());
            }
            // Set before the new watcher is attached at the end of this bind, so it fires no
            // callback.
            holder.good_num.setText(""+item.getNum());
            holder.cut_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts from the bean, not the field text, and stops at 0. The bean itself is
                    // not changed here, so the new value only travels through onValue.
                    int num = item.getNum();
                    if (num>0){
                        num-=1;
                        // Dropping focusability clears the field's focus so the watcher ignores
                        // the setText; focusable-in-touch-mode then makes it tappable again.
                        holder.good_num.setFocusable(false);
                        holder.good_num.setFocusableInTouchMode(true);
                        holder.good_num.setText(""+num);
                        mOnTfCallBack.onValue(position,num,item.getCommodityId());
                    }

                }
            });
            holder.add_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = item.getNum();
                    // No upper bound is checked; as with minus, the new count goes to onValue and
                    // the bean keeps its value.
                    num+=1;
                    holder.good_num.setFocusable(false);
                    holder.good_num.setFocusableInTouchMode(true);
                    holder.good_num.setText(""+num);
                    mOnTfCallBack.onValue(position,num,item.getCommodityId());
                }
            });

            // Kept on the holder so the next bind of this view can detach it.
            holder.watcher = watcher;
            holder.good_num.addTextChangedListener(watcher);

        }


    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView good_name,good_introduce,good_inprice;
        EditText good_num;
        /**
         * Watcher currently attached to good_num, or null before the first bind.
         */
        TextWatcher watcher;
        ImageView good_img;
        LinearLayout cut_layout,add_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            good_introduce = itemView.findViewById(R.id.good_introduce);
            good_name = itemView.findViewById(R.id.good_name);
            good_inprice = itemView.findViewById(R.id.good_inprice);
            good_num = itemView.findViewById(R.id.good_num);
            good_img = itemView.findViewById(R.id.good_img);
            cut_layout = itemView.findViewById(R.id.cut_layout);
            add_layout = itemView.findViewById(R.id.add_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener
    )
    {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    public interface OnItemClickListener {

        void onItemClick(View view, int pos);

    }
    /**
     * Changes the shared list only; telling the RecyclerView about the removal is left to the
     * caller.
     */
    public void removeData(int position){
        list.remove(position);
    }
    /**
     * onValue gets the row position, the new count and the bean's commodity id.
     */
    public interface OnTfCallBack{
        /**
         * 参数1下标  参数2值
         *
         */
        void onValue(int pos,int num,String good_id);
        void onRemoveValue(int pos);
    }
}
