package com.elvonia.aibar.ui.commodityclassification_restaurant;

import com.elvonia.aibar.mvp.presenter.impl.NewCommodityClassificationOthPresenterImpl;
import com.elvonia.aibar.ui.commodityclassification.NewCommodityClassficationActivity;

import java.util.HashMap;

/**
 * 新增分类 for a restaurant store: NewCommodityClassficationActivity's form and checks, choosing
 * related goods on ChooseCommodityOthActivity and saving through saveCommodityClassificationOth.
 * Opened by CommodityClassificationListOthActivity with the store id; returns NEWCLASSIFICATION on
 * success.
 */
public class NewCommodityClassficationOthActivity extends NewCommodityClassficationActivity {
    private NewCommodityClassificationOthPresenterImpl othPresenter;

    @Override
    protected Class<?> chooseCommodityScreen() {
        return ChooseCommodityOthActivity.class;
    }

    @Override
    protected void save(HashMap<String, Object> map) {
        if (othPresenter == null) {
            othPresenter = new NewCommodityClassificationOthPresenterImpl(this, this, mContext);
        }
        othPresenter.saveCommodityClassificationOth(map);
    }

    @Override
    public void onDestroy() {
        if (othPresenter != null) {
            othPresenter.detachView();
        }
        super.onDestroy();
    }
}
