/*
 * Pages through a fixed list of prebuilt views, one per position, and uses each View itself as the
 * page key that ViewPager keeps.
 */
package com.elvonia.aibar.ui.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public class MyPager extends PagerAdapter {
    //创建数据源
    private List<View> myViewList;

    public MyPager (List<View> myViewList) {
        this.myViewList = myViewList;
    }

    //    指明有多少个页面
    @Override
    public int getCount() {
        return myViewList.size();
    }

    //    判断我们的页面要显示的跟Instantiate生成的是同一个视图
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A plain identity check is enough because instantiateItem returns the same view object it
        // added.
        return view == o;
    }

    //    生成要显示的视图，第二个参数是指他所要显示的位置，类似于listview返回值就是哪个position绑定的就给哪个
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
//        将myViewList的view添加到container当中去（view的容器）
        container.addView(myViewList.get(position));
//        返回当前视图
        return myViewList.get(position);
    }

    //    删除视图
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up again by position, so the list must not change while its pages are
        // attached.
        container.removeView(myViewList.get(position));
    }
}
