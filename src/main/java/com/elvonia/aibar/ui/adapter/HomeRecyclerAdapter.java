/*
 * Builds a home screen as a RecyclerView whose rows come from a list of PmsAssembly entries.
 * getItemViewType maps each entry's code to one of seven row types, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills that holder from the entry.
 * Statistics rows host a three-page income ViewPager filled by initViewPager. Notice rows cycle
 * titles through a Handler timer and two chained animations. Menu rows either page their buttons
 * through DynamicSoreView, which calls back into setGridView, or show a four-column grid, and menu
 * taps with no children go through setIntent to open an Activity chosen by menu code, stored role
 * code and shop flags. Several fields are shared across binds: the latest notice TextView and its
 * titles, the latest DynamicSoreView and its row position, the pager page list and the income hide
 * flags.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAgentMenu;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.entity.PmsContent;
import com.elvonia.aibar.entity.StatisticsBean;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerScanActivity;
import com.elvonia.aibar.ui.VisitRecord.VisitRecordActivity;
import com.elvonia.aibar.ui.WebViewActivity;
import com.elvonia.aibar.ui.afterSalesManage.AfterSalesManageListActivity;
import com.elvonia.aibar.ui.boss.EquipmentStatisticsCenterActivity;
import com.elvonia.aibar.ui.boss.PerformanceOverviewActivity;
import com.elvonia.aibar.ui.boss.StockoutEquipListActivity;
import com.elvonia.aibar.ui.commodityWarehousing.CommodityWarehousingActivity;
import com.elvonia.aibar.ui.commodityWarehousing.InOutWarehouseActivity;
import com.elvonia.aibar.ui.commodityclassification.CommodityClassificationListActivity;
import com.elvonia.aibar.ui.commodityclassification_restaurant.CommodityClassificationListOthActivity;
import com.elvonia.aibar.ui.commoditymanage.CommodityManageListActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommodityManageListOthActivity;
import com.elvonia.aibar.ui.data.HotNumActivity;
import com.elvonia.aibar.ui.data.SaleDetailActivity;
import com.elvonia.aibar.ui.data.SaleNumActivity;
import com.elvonia.aibar.ui.equipnew.BhyEquipManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipCrklsListActivity;
import com.elvonia.aibar.ui.equipnew.EquipHBManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipPriceListActivity;
import com.elvonia.aibar.ui.equipnew.EquipPriceRecordListActivity;
import com.elvonia.aibar.ui.equipnew.EquipReturnSpListActivity;
import com.elvonia.aibar.ui.equipnew.EquipReturnSqActivity;
import com.elvonia.aibar.ui.evaluateManage.EvaluateManageListActivity;
import com.elvonia.aibar.ui.goodinout.GoodInListActivity;
import com.elvonia.aibar.ui.home.MyPager;
import com.elvonia.aibar.ui.home.XCWLActivity;
import com.elvonia.aibar.ui.home.ZoominPagerTransFormer;
import com.elvonia.aibar.ui.menu.ContentsListActivity;
import com.elvonia.aibar.ui.menu.MenuList1Activity;
import com.elvonia.aibar.ui.mine.BillDetailListActivity;
import com.elvonia.aibar.ui.order.InOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderManageListActivity;
import com.elvonia.aibar.ui.ordermanage.OrderManageListActivity;
import com.elvonia.aibar.ui.personage.DropWarehouseActivity;
import com.elvonia.aibar.ui.personage.MyDropWarehouseActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.ui.price.CrklsListActivity;
import com.elvonia.aibar.ui.price.PriceRecordListActivity;
import com.elvonia.aibar.ui.price.SHGoodsListActivity;
import com.elvonia.aibar.ui.price.ZYGoodsListActivity;
import com.elvonia.aibar.ui.redpacket.RedPacketListActivity;
import com.elvonia.aibar.ui.replenishment.ReplacementRecord2Activity;
import com.elvonia.aibar.ui.replenishmentwarning.RwarningListActivity;
import com.elvonia.aibar.ui.spreadingGoods.GoodsProgrammeActivity;
import com.elvonia.aibar.ui.spreadingGoods.SpreadingScanActivity;
import com.elvonia.aibar.ui.store.RestaurantOrExpressActivity;
import com.elvonia.aibar.ui.store.StoreManagementListActivity;
import com.elvonia.aibar.ui.teamnew.BHYActivity;
import com.elvonia.aibar.ui.teamnew.DJHActivity;
import com.elvonia.aibar.ui.teamnew.ZTDLActivity;
import com.elvonia.aibar.ui.teamnew.ZTSHActivity;
import com.elvonia.aibar.utils.MyImageLoader;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.view.MyGridLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IDynamicSore so that the DynamicSoreView in a MENU row can call back into setGridView
 * for each page of buttons it builds. The adapter only reads assemblyList through get and size and
 * never changes it.
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter implements IDynamicSore {
    private Context mContext;
    /**
     * Rows in display order, held by reference. Anyone who changes this list must notify the
     * adapter, because getItemCount and every bind read it directly.
     */
    private List<PmsAssembly> assemblyList;
    /**
     * Assigned by the ThreeHolder constructor, not during binding. If more than one ThreeHolder is
     * created, this field points at the view of the last one created, and every MENU bind drives
     * that view.
     */
    private DynamicSoreView dynamicSoreView;
    /**
     * The text view of the most recently bound notice row. The roll timer, both animations and the
     * attach listener act only on this view, so an older notice holder stops rolling once another
     * holder is bound.
     */
    private TextView tv;
    /**
     * Pages of the income pager built by the latest statistics bind. Each bind assigns a fresh
     * list, and the page-change listeners read this field, not a local copy, when a page is
     * selected.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * View type codes run 0 to 5, with DEVICENOEQUIP at 6. getItemViewType returns them and
     * onCreateViewHolder compares them with ==, so each value must stay distinct. RecyclerView's
     * default view type is 0, so DEVICE is also what an unrecognised code falls back to.
     */
    private int DEVICE = 0x0;
    //未配置设备情况
    private int DEVICENOEQUIP = 6;
    private int NOTICE = 0x1;
    private int MENU = 0x2;
    private int BANNER = 0x3;
    private int CONTENT = 0x4;
    private int MENUMORE = 0x5;

    /**
     * Keeps the context for inflating layouts and starting activities. assemblyList must not be
     * null, because getItemCount calls size on it.
     */
    public HomeRecyclerAdapter(Context context, List<PmsAssembly> assemblyList) {
        this.mContext = context;
        this.assemblyList = assemblyList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DEVICE and DEVICENOEQUIP share one layout but get different holder classes. MENU
        // inflates item_home_type30 for the paged button view, while MENUMORE inflates
        // item_home_type3 for the plain grid. A type with no branch here returns null, but
        // getItemViewType only yields the seven types handled here.
        if (viewType == DEVICE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_type1, parent, false);
            return new DeviceViewHolder(inflate);
        } else if (viewType == DEVICENOEQUIP) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_type1, parent, false);
            return new DeviceNoEquipViewHolder(inflate);
        } else if (viewType == NOTICE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2, parent, false);
            return new NoticeViewHolder(inflate);
        } else if (viewType == MENU) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_type30, parent, false);
            return new ThreeHolder(inflate);
        } else if (viewType == BANNER) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_type4, parent, false);
            return new BannerViewHolder(inflate);
        } else if (viewType == CONTENT) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_type5, parent, false);
            return new ContentViewHolder(inflate);
        } else if (viewType == MENUMORE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_type3, parent, false);
            return new MenuMoreViewHolder(inflate);
        }
        return null;
    }

    /**
     * Index in viewList of the page that was last given the selection animation. Both statistics
     * branches share it, so the clearAnimation call works on whichever pager last changed page.
     */
    private int mCurrentPosition = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The branch is chosen by the holder's class, not by the view type. Each branch reads the
        // entry at this position and leaves the holder untouched when that entry's data is null or
        // empty.
        if (holder instanceof DeviceViewHolder) {
            StatisticsBean statistics = assemblyList.get(position).getStatistics();
            // A null statistics object skips the whole setup, so a recycled holder keeps its
            // pager, counts and listeners from its previous bind.
            if (statistics!=null){
                //创建一个缩放动画对象 用于显示缩放动画效果
                Animation mAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, 150, 450);
                //创建水波震动动画
                mAnimation.setDuration(500);//动画执行的时间 ms
                mAnimation.setFillAfter(true);//当动画执行完成以后是否需要复原 true为不需要 false为需要还原
                // Decaying sine wave in which the 2^(-10x) term damps the oscillation. At input 0
                // it gives 1 × sin(-π/2) + 0.9 = -0.1, so the scale is 0.9 + 0.1 × -0.1 = 0.89. At
                // input 1 it gives about -0.001 + 0.9 ≈ 0.899, so the scale ends near 0.99.
                // setFillAfter keeps that last frame.
                mAnimation.setInterpolator(new android.view.animation.Interpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        // Math.pow(2.0,-10.0f*input)幂运算
                        return (float) (Math.pow(2.0,-10.0f*input)*Math.sin((input-0.5f/4)*(2*Math.PI)/0.5f)+0.9);
                    }
                });
                // A new transformer is made on every bind. It is passed below with reverse drawing
                // order set to true.
                ZoominPagerTransFormer pageTransformer = new ZoominPagerTransFormer();

                // A new list on every bind means the adapter given to the pager owns its own three
                // pages. Index 0 is yesterday, 1 is today and 2 is this month, matching the
                // argument order of initViewPager.
                viewList=new ArrayList<>();
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View yesterdayView  = inflater.inflate(R.layout.item_home_vp, null);
                View todayView = inflater.inflate(R.layout.item_home_vp2, null);
                View monthView = inflater.inflate(R.layout.item_home_vp3, null);
                viewList.add(yesterdayView);
                viewList.add(todayView);
                viewList.add(monthView);
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
                //设置viewpagare缓存页数,大于等于当前页+1或者当前页-1就会进行缓存
                deviceViewHolder.home_vp.setOffscreenPageLimit(3);
                //设置页间距
                deviceViewHolder.home_vp.setPageMargin(1);
                // 设置适配器
                deviceViewHolder.home_vp.setAdapter(new MyPager(viewList));
                //开始初始化的时候显示为1
                deviceViewHolder.home_vp.setCurrentItem(1);
                //允许子页面绘制到内边距区域
                deviceViewHolder.home_vp.setClipToPadding(false);
                //动态获取屏幕宽度
                int scrsizeWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                //动态设置边距 显示出滑动部分
                //通过控件控制参数
                ViewGroup.LayoutParams layoutParams = deviceViewHolder.home_vp.getLayoutParams();
                //转化为LinearLayout的布局参数
                LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) layoutParams;
                // Worked example for a 1080-pixel-wide screen: 1080 / 3 = 360, then 360 / 100 = 3
                // pixels on each side. Integer division truncates at each step, so any width below
                // 300 pixels gives a margin of 0.
                int margin = ((scrsizeWidth / 3) / 100);
                rlp.rightMargin = margin;
                rlp.leftMargin = margin;
                //设置参数给对应的控件
                deviceViewHolder.home_vp.setLayoutParams(rlp);
                //设置ViewPage动画效果
                deviceViewHolder.home_vp.setPageTransformer(true,pageTransformer);
                // Recycled holders still carry the listener from their last bind. Clearing first
                // leaves one listener, so a page selection does not fire several animations at
                // once.
                deviceViewHolder.home_vp.clearOnPageChangeListeners();
                // Each time a page becomes the centre page, the listener clears the animation on
                // the page recorded in mCurrentPosition, records the new index, and starts the
                // damped scale animation on it. The lookup goes through the viewList field, so it
                // uses the pages from the latest bind.
                deviceViewHolder.home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    //中间页面被选中
                    @Override
                    public void onPageSelected(int position) {
                        //清除之前的动画
                        viewList.get(mCurrentPosition).clearAnimation();
                        //记录现在中间的页面
                        mCurrentPosition=position;
                        //给前面的页面添加动画
                        viewList.get(mCurrentPosition).startAnimation(mAnimation);
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    //页面滑动状态
                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });
                //初始化viewpager
                initViewPager(yesterdayView, todayView, monthView,statistics);
                // Total, in-use and out-of-stock equipment counts, each followed by a unit suffix.
                // A null count would show as the text "null".
                deviceViewHolder.equipcount_tv.setText( statistics.getTotalEquip()+" 台");
                deviceViewHolder.yyequipcount_tv.setText(statistics.getUsedEquip()+" 台");
                deviceViewHolder.qhequipcount_tv.setText(statistics.getOutEquip()+" 台");
                // The stored role code picks which tiles can be tapped. roleCode is read once here
                // for the gongsizongdai test, while the other tests read the stored value again.
                String roleCode = SPUtils.getData("code", "").toString();
                // A BDjingli user only gets the warning tile, which opens the replenishment
                // warning list. The total and in-use tiles get no listener in this branch.
                if ("BDjingli".equals(SPUtils.getData("code", ""))){
                    deviceViewHolder.equipment_warning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, RwarningListActivity.class);
                            if ("dianzhang".equals(SPUtils.getData("code", ""))
                                    || "buhuoyuan".equals(SPUtils.getData("code", ""))) {
                                intent.putExtra("isShowStore", true);
                            }
                            mContext.startActivity(intent);
                        }
                    });
                }else if
                 ("tuijianren".equals(SPUtils.getData("code", ""))){
                    //推荐人不设置点击事件
                 }else {
                     // A gongsizongdai user is sent from both count tiles to the statistics
                     // centre, and from the warning tile to the out-of-stock equipment list.
                     if ("gongsizongdai".equals(roleCode)) {
                         deviceViewHolder.equipment_total.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 Intent intent = new Intent(mContext, EquipmentStatisticsCenterActivity.class);
                                 mContext.startActivity(intent);
                             }
                         });
                         deviceViewHolder.use_number.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 Intent intent = new Intent(mContext, EquipmentStatisticsCenterActivity.class);
                                 mContext.startActivity(intent);
                             }
                         });
                         deviceViewHolder.equipment_warning.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 Intent intent = new Intent(mContext, StockoutEquipListActivity.class);
                                 mContext.startActivity(intent);
                             }
                         });

                     } else {
                         // Every other role, except tuijianren, is sent from both count tiles to
                         // the equipment list. The in-use tile also adds a distribution status
                         // filter.
                         deviceViewHolder.equipment_total.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 Intent intent = new Intent(mContext, EquipManageListActivity.class);
                                 mContext.startActivity(intent);
                             }
                         });
                         deviceViewHolder.use_number.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 Intent intent = new Intent(mContext, EquipManageListActivity.class);
                                 // The list screen receives "2" as the distributeStatus filter, so
                                 // this tile opens the same list as the total tile, narrowed by
                                 // that status.
                                 intent.putExtra("distributeStatus", "2");
                                 mContext.startActivity(intent);
                             }
                         });
                         deviceViewHolder.equipment_warning.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 Intent intent = new Intent(mContext, RwarningListActivity.class);
                                 if ("dianzhang".equals(SPUtils.getData("code", ""))
                                         || "buhuoyuan".equals(SPUtils.getData("code", ""))) {
                                     intent.putExtra("isShowStore", true);
                                 }
                                 mContext.startActivity(intent);
                             }
                         });
                     }
                 }

            }
        } else if (holder instanceof DeviceNoEquipViewHolder) {

            // Builds the same income pager as the DEVICE branch. It does not set the three count
            // texts or any tile listeners, and it hides the equipment block instead.
            DeviceNoEquipViewHolder deviceViewHolder = (DeviceNoEquipViewHolder) holder;
            StatisticsBean statistics = assemblyList.get(position).getStatistics();
            if (statistics!=null) {
                //创建一个缩放动画对象 用于显示缩放动画效果
                Animation mAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, 150, 450);
                //创建水波震动动画
                mAnimation.setDuration(500);//动画执行的时间 ms
                mAnimation.setFillAfter(true);//当动画执行完成以后是否需要复原 true为不需要 false为需要还原
                mAnimation.setInterpolator(new android.view.animation.Interpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        // Math.pow(2.0,-10.0f*input)幂运算
                        return (float) (Math.pow(2.0, -10.0f * input) * Math.sin((input - 0.5f / 4) * (2 * Math.PI) / 0.5f) + 0.9);
                    }
                });
                ViewPager.PageTransformer pageTransformer = new ZoominPagerTransFormer();
                try {
                    Class transFormer=Class.forName("10000000");
                    pageTransformer = (ViewPager.PageTransformer) transFormer.newInstance();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();

                }
                viewList = new ArrayList<>();
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View yesterdayView = inflater.inflate(R.layout.item_home_vp, null);
                View todayView = inflater.inflate(R.layout.item_home_vp2, null);
                View monthView = inflater.inflate(R.layout.item_home_vp3, null);
                viewList.add(yesterdayView);
                viewList.add(todayView);
                viewList.add(monthView);
                //设置viewpagare缓存页数,大于等于当前页+1或者当前页-1就会进行缓存
                deviceViewHolder.home_vp.setOffscreenPageLimit(3);
                //设置页间距
                deviceViewHolder.home_vp.setPageMargin(1);
                // 设置适配器
                deviceViewHolder.home_vp.setAdapter(new MyPager(viewList));
                //开始初始化的时候显示为1
                deviceViewHolder.home_vp.setCurrentItem(1);
                //允许子页面绘制到内边距区域
                deviceViewHolder.home_vp.setClipToPadding(false);
                //动态获取屏幕宽度
                int scrsizeWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                //动态设置边距 显示出滑动部分
                //通过控件控制参数
                ViewGroup.LayoutParams layoutParams = deviceViewHolder.home_vp.getLayoutParams();
                //转化为LinearLayout的布局参数
                LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) layoutParams;
                int margin = ((scrsizeWidth / 3) / 100);
                rlp.rightMargin = margin;
                rlp.leftMargin = margin;
                //设置参数给对应的控件
                deviceViewHolder.home_vp.setLayoutParams(rlp);
                //设置ViewPage动画效果
                deviceViewHolder.home_vp.setPageTransformer(true, pageTransformer);
                deviceViewHolder.home_vp.clearOnPageChangeListeners();
                deviceViewHolder.home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    //中间页面被选中
                    @Override
                    public void onPageSelected(int position) {
                        //清除之前的动画
                        viewList.get(mCurrentPosition).clearAnimation();
                        //记录现在中间的页面
                        mCurrentPosition = position;
                        //给前面的页面添加动画
                        viewList.get(mCurrentPosition).startAnimation(mAnimation);
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }
                    //页面滑动状态
                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });
                //初始化viewpager
                initViewPager(yesterdayView, todayView, monthView,statistics);
                // This row has no equipment, so its equipment section is removed from the layout
                // with GONE, not just made invisible.
                deviceViewHolder.recycle_equipment.setVisibility(View.GONE);
            }
        } else if (holder instanceof NoticeViewHolder) {
            // When the contents are empty, the method returns before touching the shared title
            // list. A running roll therefore keeps showing its earlier titles.
            List<PmsContent> pmsContents = assemblyList.get(position).getPmsContents();
            if (ToolUtil.isEmpty(pmsContents)){
                return;
            }
            NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
            // From this point the timer and animations act on this holder's text view.
            tv=noticeViewHolder.notice_tv;
            // Titles replace the contents of the adapter-wide list.
            mList_Tv_Ad.clear();
            // The adapter-wide list is refilled in content order, one title for each PmsContent.
            for (int i = 0;i<pmsContents.size();i++){
                mList_Tv_Ad.add(pmsContents.get(i).getTitle());
            }
            // Restarts the 2.5-second cycle. TextViewRollAd removes any pending roll message
            // first, so rebinding never leaves two timers running.
            TextViewRollAd();
        } else if (holder instanceof ThreeHolder) {
            //使用GridView
            List<PmsAgentMenu> pmsAgentMenus = assemblyList.get(position).getAgentMenus();
            if (!ToolUtil.isEmpty(pmsAgentMenus)) {
                // Saved in a field because the IDynamicSore callback gets its own trposition
                // argument. setGridView needs this row's position to look up the assembly id when
                // a child menu is opened.
                trposition = position;
                // The callback is registered before init, so setGridView is already reachable when
                // init builds the button pages from pmsAgentMenus.
                dynamicSoreView.setiDynamicSore(this);
                dynamicSoreView.setGridView(R.layout.viewpager_page).init(pmsAgentMenus);
            }
        } else if (holder instanceof BannerViewHolder) {
            // One image address is collected for each content entry, and these addresses become
            // the banner's image list in content order.
            if (!ToolUtil.isEmpty(assemblyList.get(position).getPmsContents())) {
                ArrayList<Object> images = new ArrayList<>();
                for (int i = 0; i < assemblyList.get(position).getPmsContents().size(); i++) {
                    images.add(assemblyList.get(position).getPmsContents().get(i).getPictureAddress());
                }
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                //设置banner样式
                bannerViewHolder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置图片加载器
                bannerViewHolder.banner.setImageLoader(new MyImageLoader());
                //设置图片集合
                bannerViewHolder.banner.setImages(images);
                // Each image shows for 3000 ms before autoplay moves to the next one with a
                // depth-page transition.
                bannerViewHolder.banner.setDelayTime(3000);
                bannerViewHolder.banner.isAutoPlay(true);
                bannerViewHolder.banner.setBannerAnimation(Transformer.DepthPage);
                // Banner taps are accepted but do nothing.
                bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
                // Called after every setting is in place, because start builds the banner from the
                // style, loader and images configured above.
                bannerViewHolder.banner.start();
            }
        } else if (holder instanceof ContentViewHolder) {
            List<PmsContent> pmsContents = assemblyList.get(position).getPmsContents();
            if (!ToolUtil.isEmpty(pmsContents)) {
                // A new child adapter and layout manager are made on every bind, so nothing is
                // carried over from the holder's last row.
                Service2Adapter service2Adapter = new Service2Adapter(mContext, pmsContents);
                MyGridLayoutManager myGridLayoutManager=new MyGridLayoutManager(mContext,2);
                // Scrolling is turned off in the two-column inner grid, so vertical drags go to
                // the outer home list.
                myGridLayoutManager.setScrollEnabled(false);
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.recycleService.setLayoutManager(myGridLayoutManager);
                contentViewHolder.recycleService.setAdapter(service2Adapter);
                // A skipType of "0" opens the native content list for that entry. Any other value
                // opens a web page.
                service2Adapter.setOnItemClickListener((view, contentposition) -> {
                    if ("0".equals(pmsContents.get(contentposition).getSkipType())) {
                        Intent intent = new Intent(mContext, ContentsListActivity.class);
                        intent.putExtra("assemblyId", assemblyList.get(position).getId());
                        intent.putExtra("menuId", pmsContents.get(contentposition).getId());
                        intent.putExtra("title", pmsContents.get(contentposition).getTitle());
                        intent.putExtra("code", pmsContents.get(contentposition).getCode());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("title", pmsContents.get(contentposition).getTitle());
                        // The web address is the entry's link with the stored organisation id
                        // added as a query. For example, a link L and an orgId of 42 give
                        // L?organizeId=42.
                        intent.putExtra("url", pmsContents.get(contentposition).getPictureLink() + "?" + "organizeId=" + SPUtils.getData("orgId", ""));
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof MenuMoreViewHolder) {
            List<PmsAgentMenu> agentMenus = assemblyList.get(position).getAgentMenus();
            if (!ToolUtil.isEmpty(agentMenus)) {
                // Used when an AppMenu entry has eight or fewer menus. All of them are shown at
                // once in a four-column grid.
                Menu2Adapter menu2Adapter = new Menu2Adapter(mContext, agentMenus);
                MenuMoreViewHolder menuMoreViewHolder = (MenuMoreViewHolder) holder;
                menuMoreViewHolder.recycleMenu.setLayoutManager(new GridLayoutManager(mContext, 4));
                menuMoreViewHolder.recycleMenu.setAdapter(menu2Adapter);
                menu2Adapter.setOnItemClickListener((view, menuposition) -> {
                    // An isChild of "0" marks a leaf menu, which is launched directly through
                    // setIntent. Any other value opens the sub-menu list. The lambda captures
                    // position as it was at bind time, which is why that parameter is marked
                    // @SuppressLint.
                    if ("0".equals(agentMenus.get(menuposition).getIsChild())) {
                        setIntent(agentMenus.get(menuposition).getCode());
                    } else {
                        Intent intent = new Intent(mContext, MenuList1Activity.class);
                        intent.putExtra("assemblyId", assemblyList.get(position).getId());
                        intent.putExtra("menuId", agentMenus.get(menuposition).getId());
                        intent.putExtra("title", agentMenus.get(menuposition).getName());
                        mContext.startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // One row for each assembly.
        return assemblyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the server's assembly code to a row type. AppAnno gives NOTICE, AppAdver gives
        // BANNER, AppContent gives CONTENT, AppStaticAll gives DEVICE, AppStaticAllNoEquipt gives
        // DEVICENOEQUIP, and AppMenu depends on how many menus it has.
        String code = assemblyList.get(position).getCode();
        if ("AppAnno".equals(code)) {
            return NOTICE;
        } else if ("AppMenu".equals(code)) {
            // More than eight menus need the paged button view. For example, 9 menus give MENU,
            // while 8 menus, or a null or empty list, give MENUMORE.
            if (!ToolUtil.isEmpty(assemblyList.get(position).getAgentMenus()) && assemblyList.get(position).getAgentMenus().size() > 8) {
                return MENU;
            } else {
                return MENUMORE;
            }
        } else if ("AppAdver".equals(code)) {
            return BANNER;
        } else if ("AppContent".equals(code)) {
            return CONTENT;
        } else if ("AppStaticAll".equals(code)) {
            return DEVICE;
        }else if ("AppStaticAllNoEquipt".equals(code)) {
            return DEVICENOEQUIP;
        }
        // The default type is 0, which equals DEVICE, so an entry with an unknown code is bound as
        // a statistics row.
        return super.getItemViewType(position);
    }

    @Override
    public void setGridView(View view, int trposition, final List menuList) {
        // DynamicSoreView calls this for each page it builds. menuList holds that page's
        // PmsAgentMenu items, which is why they are cast back from the raw List.
        GridView mGridView = view.findViewById(R.id.gridView);    //获取页面中的gridview
        // The library sets the column count on the grid before the adapter is attached.
        dynamicSoreView.setNumColumns(mGridView);    //设置每行按钮个数
        SortButtonAdapter mSortButtonAdapter = new SortButtonAdapter(mContext, menuList);
        mGridView.setAdapter(mSortButtonAdapter);        //grid 添加adapter
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the MENUMORE grid: an isChild of "0" means a leaf menu launched by
                // code, and anything else opens the sub-menu list.
                if ("0".equals(((PmsAgentMenu) menuList.get(position)).getIsChild())) {
                    setIntent(((PmsAgentMenu) menuList.get(position)).getCode());
                } else {
                    Intent intent = new Intent(mContext, MenuList1Activity.class);
                    // This reads the adapter field through the outer this, because the trposition
                    // parameter of this method hides the field.
                    intent.putExtra("assemblyId", assemblyList.get(HomeRecyclerAdapter.this.trposition).getId());
                    intent.putExtra("menuId", ((PmsAgentMenu) menuList.get(position)).getId());
                    intent.putExtra("title", ((PmsAgentMenu) menuList.get(position)).getName());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Holds the banner widget of item_home_type4. All banner configuration happens in
     * onBindViewHolder.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_type4);
        }
    }

    /**
     * Holds the inner RecyclerView that shows a short menu list as a four-column grid.
     */
    class MenuMoreViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycleMenu;

        public MenuMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            recycleMenu = itemView.findViewById(R.id.recycle_menu);
        }
    }

    /**
     * Holds the inner RecyclerView that shows content entries as a two-column grid.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycleService;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            recycleService = itemView.findViewById(R.id.recycle_service);

        }
    }

    /**
     * Stores nothing itself. Its constructor writes the found view into the adapter's
     * dynamicSoreView field, which MENU binds then use.
     */
    class ThreeHolder extends RecyclerView.ViewHolder {
        public ThreeHolder(@NonNull View itemView) {
            super(itemView);
            dynamicSoreView=itemView.findViewById(R.id.dynamicSoreView);
        }
    }

    /**
     * Pauses and resumes the title roll as the notice row scrolls off and back on screen. The
     * listener is added once here, and it compares against tv so that only the holder currently
     * driving the roll reacts.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView notice_tv;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            notice_tv = itemView.findViewById(R.id.tv_roll_newsetad);
            notice_tv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Restarts only if this is the active notice view, there are titles to show,
                    // and no roll message is already waiting. This stops a second timer from being
                    // stacked on the first.
                    if (v == tv && !mList_Tv_Ad.isEmpty() && !handler.hasMessages(TVADWITH)) {
                        TextViewRollAd();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (v == tv) {
                        // Dropping the pending message ends the cycle, because each roll step
                        // schedules the next one only from handleMessage.
                        handler.removeMessages(TVADWITH);
                    }
                }
            });
        }
    }

    /**
     * Same views as DeviceViewHolder, plus the equipment block that the no-equipment bind hides.
     */
    class DeviceNoEquipViewHolder extends RecyclerView.ViewHolder {
        public ViewPager home_vp;
        public TextView equipcount_tv;
        public TextView yyequipcount_tv;
        public TextView qhequipcount_tv;
        LinearLayout equipment_total,equipment_warning,use_number,recycle_equipment;

        public DeviceNoEquipViewHolder(@NonNull View itemView) {
            super(itemView);
            home_vp = itemView.findViewById(R.id.home_vp);
            equipcount_tv = itemView.findViewById(R.id.equipcount_tv);
            yyequipcount_tv = itemView.findViewById(R.id.yyequipcount_tv);
            qhequipcount_tv = itemView.findViewById(R.id.qhequipcount_tv);
            equipment_total = itemView.findViewById(R.id.equipment_total);
            equipment_warning = itemView.findViewById(R.id.equipment_warning);
            use_number = itemView.findViewById(R.id.use_number);
            recycle_equipment = itemView.findViewById(R.id.recycle_equipment);
        }
    }
    /**
     * Holds the income pager, the three count texts and the three tappable tiles of
     * item_home_type1.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ViewPager home_vp;
        public TextView equipcount_tv;
        public TextView yyequipcount_tv;
        public TextView qhequipcount_tv;
        LinearLayout equipment_total,equipment_warning,use_number;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            home_vp = itemView.findViewById(R.id.home_vp);
            equipcount_tv = itemView.findViewById(R.id.equipcount_tv);
            yyequipcount_tv = itemView.findViewById(R.id.yyequipcount_tv);
            qhequipcount_tv = itemView.findViewById(R.id.qhequipcount_tv);
            equipment_total = itemView.findViewById(R.id.equipment_total);
            equipment_warning = itemView.findViewById(R.id.equipment_warning);
            use_number = itemView.findViewById(R.id.use_number);
        }
    }

    //是否点击隐藏账面余额
    boolean ishideT = false;
    /**
     * Hide flags for the today, yesterday and month amounts. They are adapter fields, not holder
     * fields, so the toggle state outlives a rebind even though each bind writes the real amount
     * back.
     */
    boolean ishideY = false;
    boolean ishideM = false;
    /**
     * The last amounts set by initViewPager. An eye toggle restores the visible text from these
     * fields, so a later bind replaces what every toggle shows.
     */
    private String valueT = "0.00", valueY = "0.00", valueM = "0.00";

    /**
     * Fills the three income pages in pager order: yesterday, today and this month. statistics must
     * not be null; both callers check this.
     */
    public void initViewPager(View yesterdayView, View todayView, View monthView, StatisticsBean statistics) {
        //初始化今日收入
        ImageView hideTodayImg = todayView.findViewById(R.id.img_hide);
        // The today page uses its own view ids, while the yesterday and month pages share one set
        // of ids from their own layouts.
        TextView moneyTodayTv = todayView.findViewById(R.id.today_money);
        TextView quantityTodayTv = todayView.findViewById(R.id.tv_goods_quantity);
        TextView detailTodayTv = todayView.findViewById(R.id.tv_income_detail);

        // A null or empty income string is shown as "0.00".
        if (!StringUtils.isEmpty(statistics.getTodayIncome())) {
            valueT = statistics.getTodayIncome();// 初始化今日收入金额
        } else {
            valueT = "0.00";
        }
        moneyTodayTv.setText(valueT);
        // The goods count is turned into text by string concatenation, so a null count shows as
        // "null".
        quantityTodayTv.setText(statistics.getTODAYNUM() + "");

        // 隐藏今日收入
        hideTodayImg.setOnClickListener(v1 -> {
            // Each tap flips the flag. When the flag is set, the amount is masked and the
            // closed-eye icon is shown. When it is cleared, valueT is restored with the open-eye
            // icon.
            ishideT = !ishideT;
            if (ishideT) {
                moneyTodayTv.setText("****");
                hideTodayImg.setImageResource(R.drawable.close_eye);
            } else {
                moneyTodayTv.setText(valueT);
                hideTodayImg.setImageResource(R.drawable.open_eye);
            }
        });
        // The role code is read at tap time. gongsizongdai opens sales detail, and every other
        // role opens the bill list marked as coming from home. "T" selects today's period.
        detailTodayTv.setOnClickListener(v1 -> {
            String code = SPUtils.getData("code", "").toString();
            if (code.equals("gongsizongdai")) {
                Intent intent = new Intent(mContext, SaleDetailActivity.class);
                intent.putExtra("getTime", "T");
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, BillDetailListActivity.class);
                intent.putExtra("type", "home");
                intent.putExtra("getTime", "T");
                mContext.startActivity(intent);
            }

        });
        //初始化昨日收入
        ImageView hideYesterdayImg = yesterdayView.findViewById(R.id.yanjing_img);
        // The yesterday and month pages are filled by the same steps as today, through these
        // shared ids. The period passed on is "Y" or "M".
        TextView moneyYesterdayTv = yesterdayView.findViewById(R.id.sr_tv);
        TextView quantityYesterdayTv = yesterdayView.findViewById(R.id.saleCount);
        TextView detailYesterdayTv = yesterdayView.findViewById(R.id.detail_tv);

        // A null or empty string again falls back to "0.00". valueY is stored for the eye toggle
        // to restore later.
        if (!StringUtils.isEmpty(statistics.getYestdayIncome())) {
            valueY = statistics.getYestdayIncome();// 初始化昨日收入金额
        } else {
            valueY = "0.00";
        }
        moneyYesterdayTv.setText(valueY);
        quantityYesterdayTv.setText(statistics.getYESDAYNUM() + "");

        // 隐藏昨日收入
        hideYesterdayImg.setOnClickListener(v1 -> {
            ishideY = !ishideY;
            if (ishideY) {
                moneyYesterdayTv.setText("****");
                hideYesterdayImg.setImageResource(R.drawable.close_eye);
            } else {
                moneyYesterdayTv.setText(valueY);
                hideYesterdayImg.setImageResource(R.drawable.open_eye);
            }
        });
        // Same routing as the today detail link, with "Y" as the period.
        detailYesterdayTv.setOnClickListener(v1 -> {
            String code = SPUtils.getData("code", "").toString();
            if (code.equals("gongsizongdai")) {
                Intent intent = new Intent(mContext, SaleDetailActivity.class);
                intent.putExtra("getTime", "Y");
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, BillDetailListActivity.class);
                intent.putExtra("type", "home");
                intent.putExtra("getTime", "Y");
                mContext.startActivity(intent);
            }

        });
        //初始化本月收入
        ImageView hideMonthImg = monthView.findViewById(R.id.yanjing_img);
        // These ids are looked up inside monthView, so they resolve to the month page's own views
        // even though they match the yesterday ids.
        TextView moneyMonthTv = monthView.findViewById(R.id.sr_tv);
        TextView quantityMonthTv = monthView.findViewById(R.id.saleCount);
        TextView detailMonthTv = monthView.findViewById(R.id.detail_tv);


        // The month amount comes from getIncome and falls back to "0.00" when it is empty.
        if (!StringUtils.isEmpty(statistics.getIncome())) {
            valueM = statistics.getIncome();// 初始化本月收入金额
        } else {
            valueM = "0.00";
        }
        moneyMonthTv.setText(valueM);
        quantityMonthTv.setText(statistics.getNUM() + "");


        // 隐藏本月收入
        hideMonthImg.setOnClickListener(v1 -> {
            ishideM = !ishideM;
            if (ishideM) {
                moneyMonthTv.setText("****");
                hideMonthImg.setImageResource(R.drawable.close_eye);
            } else {
                moneyMonthTv.setText(valueM);
                hideMonthImg.setImageResource(R.drawable.open_eye);
            }
        });
        // Same routing as the other detail links, with "M" as the period.
        detailMonthTv.setOnClickListener(v1 -> {
            String code = SPUtils.getData("code", "").toString();
            if (code.equals("gongsizongdai")) {
                Intent intent = new Intent(mContext, SaleDetailActivity.class);
                intent.putExtra("getTime", "M");
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, BillDetailListActivity.class);
                intent.putExtra("type", "home");
                intent.putExtra("getTime", "M");
                mContext.startActivity(intent);
            }

        });
    }

    /**
     * Position of the MENU row most recently bound, set before DynamicSoreView builds its pages
     * and read when a child menu is opened.
     */
    private int trposition;
    /**
     * Turns a leaf menu code into an Activity launch. A code with no branch does nothing. Some
     * branches also check the stored role code or the isExpress and isRestaurant flags.
     */
    private void setIntent(String Code) {
        if ("AIA101".equals(Code)) {
            mContext.startActivity(new Intent(mContext, DJHActivity.class));
        } else if ("AIA3066".equals(Code)) {
            mContext.startActivity(new Intent(mContext, CommodityWarehousingActivity.class));
        } else if ("AIA3067".equals(Code)) {
            mContext.startActivity(new Intent(mContext, InOutWarehouseActivity.class));
        } else if ("AIA3061".equals(Code)) {
            // Shop screens need a service flag. When both flags are "0", a toast is shown.
            // Otherwise restaurant takes precedence over express. When a flag holds neither "0"
            // nor "1", none of the three tests match and nothing opens.
            if ("0".equals(SPUtils.getData("isExpress", ""))
                    && "0".equals(SPUtils.getData("isRestaurant", ""))) {
                ToastUtil.showToast(mContext, "未开通相应服务");
            } else if ("1".equals(SPUtils.getData("isRestaurant", ""))) {
                Intent intent = new Intent(mContext, CommodityManageListOthActivity.class);
                mContext.startActivity(intent);
            } else if ("1".equals(SPUtils.getData("isExpress", ""))) {
                Intent intent = new Intent(mContext, CommodityManageListActivity.class);
                mContext.startActivity(intent);
            }
        } else if ("AIA3062".equals(Code)) {
            if ("0".equals(SPUtils.getData("isExpress", ""))
                    && "0".equals(SPUtils.getData("isRestaurant", ""))) {
                ToastUtil.showToast(mContext, "未开通相应服务");
            } else if ("1".equals(SPUtils.getData("isRestaurant", ""))) {
                Intent intent = new Intent(mContext, CommodityClassificationListOthActivity.class);
                mContext.startActivity(intent);
            } else if ("1".equals(SPUtils.getData("isExpress", ""))) {
                Intent intent = new Intent(mContext, CommodityClassificationListActivity.class);
                mContext.startActivity(intent);
            }
        } else if ("AIA3063".equals(Code)) {
            if ("0".equals(SPUtils.getData("isExpress", ""))
                    && "0".equals(SPUtils.getData("isRestaurant", ""))) {
                ToastUtil.showToast(mContext, "未开通相应服务");
            } else if ("1".equals(SPUtils.getData("isRestaurant", ""))) {
                // For every shop screen that takes an orderType, restaurant passes "2" and express
                // passes "1".
                Intent intent = new Intent(mContext, OrderManageListActivity.class);
                intent.putExtra("orderType", "2");
                mContext.startActivity(intent);
            } else if ("1".equals(SPUtils.getData("isExpress", ""))) {
                Intent intent = new Intent(mContext, OrderManageListActivity.class);
                intent.putExtra("orderType", "1");
                mContext.startActivity(intent);
            }
        } else if ("AIA3064".equals(Code)) {
            if ("0".equals(SPUtils.getData("isExpress", ""))
                    && "0".equals(SPUtils.getData("isRestaurant", ""))) {
                ToastUtil.showToast(mContext, "未开通相应服务");
            } else if ("1".equals(SPUtils.getData("isRestaurant", ""))) {
                Intent intent = new Intent(mContext, AfterSalesManageListActivity.class);
                intent.putExtra("orderType", "2");
                mContext.startActivity(intent);
            } else if ("1".equals(SPUtils.getData("isExpress", ""))) {
                Intent intent = new Intent(mContext, AfterSalesManageListActivity.class);
                intent.putExtra("orderType", "1");
                mContext.startActivity(intent);
            }
        } else if ("AIA3065".equals(Code)) {
            if ("0".equals(SPUtils.getData("isExpress", ""))
                    && "0".equals(SPUtils.getData("isRestaurant", ""))) {
                ToastUtil.showToast(mContext, "未开通相应服务");
            } else if ("1".equals(SPUtils.getData("isRestaurant", ""))) {
                Intent intent = new Intent(mContext, EvaluateManageListActivity.class);
                intent.putExtra("orderType", "2");
                mContext.startActivity(intent);
            } else if ("1".equals(SPUtils.getData("isExpress", ""))) {
                Intent intent = new Intent(mContext, EvaluateManageListActivity.class);
                intent.putExtra("orderType", "1");
                mContext.startActivity(intent);
            }
        } else if ("AIA501".equals(Code)) {
            Intent intent = new Intent(mContext, StoreManagementListActivity.class);
            mContext.startActivity(intent);
        } else if ("AIA107".equals(Code)) {
            // The restaurant and express codes open the same screen, told apart only by the tag
            // extra.
            mContext.startActivity(new Intent(mContext, RestaurantOrExpressActivity.class).putExtra("tag", "restaurant"));
        } else if ("AIA207".equals(Code)) {
            mContext.startActivity(new Intent(mContext, RestaurantOrExpressActivity.class).putExtra("tag", "express"));
        } else if ("AIA307".equals(Code)) {
            mContext.startActivity(new Intent(mContext, BHYActivity.class));
        } else if ("AIA201".equals(Code)) {
            mContext.startActivity(new Intent(mContext, ZTDLActivity.class));
        } else if ("AIA301".equals(Code)) {
            mContext.startActivity(new Intent(mContext, ZTSHActivity.class));
        } else if ("AIA401".equals(Code)) {
            Intent intent = new Intent(mContext, BHYActivity.class);
            mContext.startActivity(intent);
        } else if ("AIA102".equals(Code)) {
            //设备管理
            if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                // Replenishment staff get their own equipment list. Every other role gets the
                // general one.
                mContext.startActivity(new Intent(mContext, BhyEquipManageListActivity.class));
            } else {
                mContext.startActivity(new Intent(mContext, EquipManageListActivity.class));
            }
        } else if ("AIA202".equals(Code)) {
            mContext.startActivity(new Intent(mContext, EquipReturnSqActivity.class));
        } else if ("AIA302".equals(Code)) {
            mContext.startActivity(new Intent(mContext, EquipReturnSpListActivity.class));
        } else if ("AIA402".equals(Code)) {
            mContext.startActivity(new Intent(mContext, EquipCrklsListActivity.class));
        } else if ("AIA502".equals(Code)) {
            Intent intent = new Intent(mContext, RwarningListActivity.class);
            // These three roles ask the warning list to show the store, which is an extra that the
            // AIA502 code adds to the statistics-row logic.
            if ("dianzhang".equals(SPUtils.getData("code", ""))
                    || "buhuoyuan".equals(SPUtils.getData("code", ""))
                    || "shanghu".equals(SPUtils.getData("code", ""))) {
                intent.putExtra("isShowStore", true);
            }
            mContext.startActivity(intent);
        } else if ("AIA602".equals(Code)) {
            Intent intent = new Intent(mContext, ReplacementRecord2Activity.class);
            // The replacement record screen receives the int 4 under detail.
            intent.putExtra("detail", 4);
            mContext.startActivity(intent);
        } else if ("AIA702".equals(Code)) {
            Intent intent = new Intent(mContext, GoodsProgrammeActivity.class);
            // The goods programme screen receives the string "1" as its start flag.
            intent.putExtra("startFlag", "1");
            mContext.startActivity(intent);
        } else if ("AIA802".equals(Code)) {
            mContext.startActivity(new Intent(mContext, EquipPriceListActivity.class));
        } else if ("AIA902".equals(Code)) {
            mContext.startActivity(new Intent(mContext, EquipPriceRecordListActivity.class));
        } else if ("AIA103".equals(Code)) {
            mContext.startActivity(new Intent(mContext, SaleDetailActivity.class));
        } else if ("AIA203".equals(Code)) {
            mContext.startActivity(new Intent(mContext, SaleNumActivity.class));
        } else if ("AIA303".equals(Code)) {
            mContext.startActivity(new Intent(mContext, HotNumActivity.class));
        } else if ("AIA105".equals(Code)) {
            Intent intent = new Intent(mContext, PersonageCommoditActivity.class);
            // AIA105, AIA1051 and AIA1052 open the same screen with caozuoType 2, 1 and 0.
            intent.putExtra("caozuoType", 2);
            mContext.startActivity(intent);
        } else if ("AIA1051".equals(Code)) {
            Intent intent = new Intent(mContext, PersonageCommoditActivity.class);
            intent.putExtra("caozuoType", 1);
            mContext.startActivity(intent);
        } else if ("AIA1052".equals(Code)) {
            Intent intent = new Intent(mContext, PersonageCommoditActivity.class);
            intent.putExtra("caozuoType", 0);
            mContext.startActivity(intent);
        } else if ("AIA205".equals(Code)) {
            mContext.startActivity(new Intent(mContext, CrklsListActivity.class));
        } else if ("AIA305".equals(Code)) {
            mContext.startActivity(new Intent(mContext, MyDropWarehouseActivity.class));
        } else if ("AIA405".equals(Code)) {
            mContext.startActivity(new Intent(mContext, DropWarehouseActivity.class));
        } else if ("AIA008".equals(Code)) {
            mContext.startActivity(new Intent(mContext, GoodInListActivity.class));
        } else if ("AIA109".equals(Code)) {
            mContext.startActivity(new Intent(mContext, InOrderListActivity.class));
        } else if ("AIA209".equals(Code)) {
            mContext.startActivity(new Intent(mContext, OutOrderListActivity.class));
        } else if ("AIA309".equals(Code)) {
            mContext.startActivity(new Intent(mContext, OutOrderManageListActivity.class));
        } else if ("AIA010".equals(Code)) {
            mContext.startActivity(new Intent(mContext, SpreadingScanActivity.class));
        } else if ("AIA012".equals(Code)) {
            mContext.startActivity(new Intent(mContext, ManagerScanActivity.class));
        } else if ("AIA111".equals(Code)) {
            mContext.startActivity(new Intent(mContext, ZYGoodsListActivity.class));
        } else if ("AIA211".equals(Code)) {
            mContext.startActivity(new Intent(mContext, SHGoodsListActivity.class));
        } else if ("AIA311".equals(Code)) {
            mContext.startActivity(new Intent(mContext, PriceRecordListActivity.class));
        } else if ("AIA1002".equals(Code)) {
            mContext.startActivity(new Intent(mContext, RedPacketListActivity.class));
        } else if ("BA004".equals(Code)) {
            Intent intent = new Intent(mContext, XCWLActivity.class);
            mContext.startActivity(intent);
        } else if ("AIA1023".equals(Code)) {
            Intent intent = new Intent(mContext, EquipHBManageListActivity.class);
            mContext.startActivity(intent);
        } else if ("AIA013".equals(Code)) {
            Intent intent = new Intent(mContext, VisitRecordActivity.class);
            mContext.startActivity(intent);
        } else if ("AIA014".equals(Code)) {
            Intent intent = new Intent(mContext, PerformanceOverviewActivity.class);
            mContext.startActivity(intent);
        }

    }

    /**
     * Message code for the roll step. It only needs to be distinct within this handler.
     */
    private int TVADWITH = 111;
    /**
     * Count of roll steps, never reset when the titles change. It becomes an index only through
     * the modulo in onAnimationEnd.
     */
    private int TVADPOSITION = 0;
    /**
     * Titles of the latest bound notice row. They are replaced on each bind that has contents and
     * read on each roll step.
     */
    private ArrayList<String> mList_Tv_Ad = new ArrayList<>();
    /**
     * A Handler built without a Looper posts to the looper of the thread that creates the adapter.
     * Each TVADWITH message animates one roll step and then schedules the next, so the cycle runs
     * until the message is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TVADWITH) {
                TvAnimation();
                TextViewRollAd();
            }
        }
    };

    /**
     * Moves the step counter forward, then keeps at most one roll message pending, due in 2500 ms.
     */
    private void TextViewRollAd() {
        TVADPOSITION++;
        handler.removeMessages(TVADWITH);
        handler.sendEmptyMessageDelayed(TVADWITH, 2500);
    }

    /**
     * Slides the text up by its own height while fading it out over 500 ms. When that ends, it
     * swaps in the next title and slides it back in from below.
     */
    private void TvAnimation() {

        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -tv.getHeight());
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        tv.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The counter has already been moved forward before this runs. For example, with 3
                // titles, the first bind sets the counter to 1, and the first roll sets it to 2
                // before the fade ends, so index 2 % 3 = 2 is shown, then 0, then 1.
                int mod = TVADPOSITION % mList_Tv_Ad.size();
                tv.setText(mList_Tv_Ad.get(mod));
                topTranslateAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void topTranslateAnimation() {
        // Starts one text height below and moves to the normal position while fading in over 500
        // ms. setFillAfter keeps the text in its final place.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, tv.getHeight(), 0f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        tv.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
