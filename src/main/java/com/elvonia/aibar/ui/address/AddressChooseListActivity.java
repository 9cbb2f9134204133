/*
 * Runs a three-level region picker. It loads the province/city/district tree from the asset
 * cityResource.json into userBeanList, then shows one level at a time in a RecyclerView sorted by
 * pinyin initial. type selects the level (0 province, 1 city, 2 qu); tapping an item records its
 * name, stores its index in position1 or childPosition to find its children, moves type on and
 * rebuilds the list. Tapping province_tv or city_tv goes back to that level and clears the choices
 * below it. The save button requires all three choices and returns them as extras with RESULT_OK.
 */
package com.elvonia.aibar.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CityResourceListBean;
import com.elvonia.aibar.entity.SortLocationModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.ui.adapter.AddressSortAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinEComparator;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressChooseListActivity extends BaseActivity {
    /**
     * These hold the selected names; null or empty means that level is not yet chosen, and the
     * save handler checks this.
     */
    private String province, city, qu;
    @BindView(R.id.province_tv)
    TextView province_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.qu_tv)
    TextView qu_tv;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.country_layout)
    LinearLayout country_layout;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.line2)
    ImageView line2;
    @BindView(R.id.address_rel)
    RelativeLayout address_rel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * position1 is the index of the chosen province in userBeanList, and childPosition is the
     * index of the chosen city within that province's children; filledData uses them for levels 1
     * and 2. Both start at 0.
     */
    private int position1, childPosition;
    private int type;


    private AddressSortAdapter listAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PinyinEComparator mComparator;
    /**
     * There is one list per level. The current one is replaced on each rebuild and is the same
     * object given to the adapter, so a click position indexes it directly.
     */
    private List<SortLocationModel> mPDateList = new ArrayList<>();
    private List<SortLocationModel> mCDateList = new ArrayList<>();

    private List<SortLocationModel> mQDateList = new ArrayList<>();

    /**
     * Filled once by setEvent; empty if the asset could not be read.
     */
    ArrayList<CityResourceListBean> userBeanList = new ArrayList<>();

    @Override
    protected BasePresenter initPresener() {
        // This screen does not use a presenter.
        return null;
    }
    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caddress_list);
    }

    @Override
    protected void initToolBar(TextView toolbar_title1) {
        toolbar_title1.setText("请选择");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_end.setTextColor(getResources().getColor(R.color.blue11));
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);
        mComparator = new PinyinEComparator();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // One listener serves the toolbar button and both header texts; it tells them apart by
        // view id.
        toolbar_end.setOnClickListener(listener);


    }

    @Override
    public void initData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // setEvent must run before showCityInfo, because filledData reads userBeanList.
        setEvent();
        type = 0;
        recyclerView.setVisibility(View.GONE);
        showCityInfo();
        province_tv.setOnClickListener(listener);
        city_tv.setOnClickListener(listener);

    }

    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    public void showCityInfo() {
        // Rebuilds the list for the current type with a new adapter and new click listener, hiding
        // the RecyclerView until the adapter is set.
        recyclerView.removeAllViews();
        if (type == 0) {
            mPDateList = filledData();
            // Sorting happens before the adapter is created, so a click position refers to the
            // sorted order.
            Collections.sort(mPDateList, mComparator);//排序
            listAdapter = new AddressSortAdapter(mContext, mPDateList);
        }
        if (type == 1) {
            mCDateList = filledData();
            Collections.sort(mCDateList, mComparator);
            listAdapter = new AddressSortAdapter(mContext, mCDateList);
        }
        if (type == 2) {
            mQDateList = filledData();
            Collections.sort(mQDateList, mComparator);
            listAdapter = new AddressSortAdapter(mContext, mQDateList);
        }

        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new AddressSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.e("position=====" + position1);
                if (type == 0) {
                    setProvince_tv(mPDateList.get(position).getName());
                    // Choosing a province moves to level 1 and rebuilds the list from that
                    // province's children, found through position1.
                    type = 1;
                    recyclerView.setVisibility(View.GONE);
                    showCityInfo();
                } else if (type == 1) {
                    type = 2;
                    setCity_tv(mCDateList.get(position).getName());
                    recyclerView.setVisibility(View.GONE);
                    showCityInfo();

                } else if (type == 2) {
                    // At the last level the choice is only recorded; the list stays visible, so
                    // another district can be tapped.
                    setQu_tv(mQDateList.get(position).getName());
                }
            }

        });
        recyclerView.setVisibility(View.VISIBLE);

    }

    /**
     * 设置省
     */
    private void setProvince_tv(String s) {
        province = s;
        // Takes the first province whose name matches; position1 keeps its old value if none
        // matches.
        for (int i = 0; i < userBeanList.size(); i++) {
            if (s.equals(userBeanList.get(i).getName())) {
                position1 = i;
                break;
            }
        }
        country_layout.setVisibility(View.GONE);
        address_rel.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        province_tv.setText(s);
        qu_tv.setVisibility(View.GONE);
        city_tv.setTextColor(getResources().getColor(R.color.blue11));
        city_tv.setText("请选择城市");
    }

    /**
     * 设置市
     */
    private void setCity_tv(String s) {
        city = s;
        // Looks up the city among the children of the province at position1, so setProvince_tv
        // must have run first.
        for (int i = 0; i < userBeanList.get(position1).getChildren().size(); i++) {
            if (s.equals(userBeanList.get(position1).getChildren().get(i).getName())) {
                childPosition = i;
                break;
            }
        }
        address_rel.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        city_tv.setTextColor(getResources().getColor(R.color.textColor3));
        city_tv.setText(s);
        qu_tv.setVisibility(View.VISIBLE);
        qu_tv.setTextColor(getResources().getColor(R.color.blue11));
        qu_tv.setText("请选择县/区");
    }

    private void setQu_tv(String s) {
        qu = s;
        qu_tv.setTextColor(getResources().getColor(R.color.textColor3));
        qu_tv.setText(s);
    }


    /**
     * 为列表填充数据
     */
    private List<SortLocationModel> filledData() {
        // Turns the entries of the current level into SortLocationModel items. Each gets its name
        // and code, plus a letter: the uppercased first character of its pinyin if it is A to Z,
        // otherwise "#". A null or blank name also gets "#". For example, a name whose pinyin
        // starts with "b" is filed under "B". A type outside 0 to 2 gives an empty list.
        List<SortLocationModel> mSortList = new ArrayList<>();
        if (type == 0) {
            for (int i = 0; i < userBeanList.size(); i++) {
                SortLocationModel sortModel = new SortLocationModel();
                String AccountName = userBeanList.get(i).getName();
                String id = userBeanList.get(i).getCode();
                sortModel.setName(AccountName);
                sortModel.setId(id);
                LogUtils.e("filledData: getAccountName===" + AccountName);
                //汉字转换成拼音
                if (AccountName != null && AccountName.trim().length() != 0) {
                    String pinyin = PinyinUtils.getPingYin(AccountName);
                    // substring(0, 1) assumes PinyinUtils returns at least one character for a
                    // non-blank name.
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setLetters("#");
                    }
                } else {
                    sortModel.setLetters("#");
                }
                mSortList.add(sortModel);
            }
        } else if (type == 1) {
            List<CityResourceListBean.ChildrenBeanX> children = userBeanList.get(position1).getChildren();
            LogUtils.e("children    " + children.size());
            for (int i = 0; i < children.size(); i++) {
                SortLocationModel sortModel = new SortLocationModel();
                String AccountName = children.get(i).getName();
                String id = children.get(i).getCode();
                sortModel.setName(AccountName);
                sortModel.setId(id);
                LogUtils.e("filledData: getAccountName===" + AccountName);
                //汉字转换成拼音
                if (AccountName != null && AccountName.trim().length() != 0) {
                    String pinyin = PinyinUtils.getPingYin(AccountName);
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setLetters("#");
                    }
                } else {
                    sortModel.setLetters("#");
                }
                mSortList.add(sortModel);
            }
        }

        if (type == 2) {
            // Level 2 follows both stored indices: province at position1, then city at
            // childPosition, then its children.
            List<CityResourceListBean.ChildrenBeanX.ChildrenBean> children = userBeanList.get(position1).getChildren().get(childPosition).getChildren();
            for (int i = 0; i < children.size(); i++) {
                SortLocationModel sortModel = new SortLocationModel();
                String AccountName = children.get(i).getName();
                String id = children.get(i).getCode();
                sortModel.setName(AccountName);
                sortModel.setId(id);
                LogUtils.e("filledData: getAccountName===" + AccountName);
                //汉字转换成拼音
                if (AccountName != null && AccountName.trim().length() != 0) {
                    String pinyin = PinyinUtils.getPingYin(AccountName);
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setLetters("#");
                    }
                } else {
                    sortModel.setLetters("#");
                }

                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }

    private void setEvent() {
        try {
            // If the asset cannot be opened, the exception is printed and userBeanList stays
            // empty, so every level shows an empty list.
            InputStream inputStream = getAssets().open("cityResource.json");
            String jsonStr = convertStraemToString(inputStream);
            JsonUtil(jsonStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the lines without separators, which does not change JSON meaning because line breaks
     * are only whitespace there. Both the reader and the stream are closed in finally, even after
     * a read error.
     */
    public String convertStraemToString(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public void JsonUtil(String json) {
        JsonParser jsonParser = new JsonParser();
        // The asset must hold a top-level JSON array. Each element is mapped to a
        // CityResourceListBean and appended, so calling this twice would add duplicates.
        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement element : jsonArray) {
            CityResourceListBean bean = gson.fromJson(element, CityResourceListBean.class);
            userBeanList.add(bean);
        }
    }


    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard shown for v's window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.province_tv:
                    // Going back to the province level clears city and qu, so save requires both
                    // to be chosen again; province keeps its value until a new one is tapped.
                    type = 0;
                    city_tv.setTextColor(getResources().getColor(R.color.blue11));
                    city_tv.setText("请选择城市");
                    qu_tv.setTextColor(getResources().getColor(R.color.blue11));
                    qu_tv.setText("请选择县/区");
                    city = "";
                    qu = "";
                    recyclerView.setVisibility(View.GONE);
                    showCityInfo();
                    break;
                case R.id.city_tv:
                    // Going back to the city level clears only qu; the province and its index
                    // stay.
                    type = 1;
                    qu_tv.setTextColor(getResources().getColor(R.color.blue11));
                    qu_tv.setText("请选择县/区");
                    recyclerView.setVisibility(View.GONE);
                    qu = "";
                    showCityInfo();
                    break;
                case R.id.toolbar_end:
                    // Checks run from province to qu, so only the first missing level is reported.
                    if (StringUtils.isEmpty(province)) {
                        ToastUtil.showToast(mContext, "请选择省");
                        return;
                    }
                    if (StringUtils.isEmpty(city)) {
                        ToastUtil.showToast(mContext, "请选择城市");
                        return;
                    }
                    if (StringUtils.isEmpty(qu)) {
                        ToastUtil.showToast(mContext, "请选择区/县");
                        return;
                    }
                    Intent intent = new Intent();
                    // These extra keys must match the names read in
                    // AddAddressActivity.onActivityResult.
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("qu", qu);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }

        }
    };

}
