/*
 * Groups three package-visible lists of SelectBean under the fields 类型, 规格 and 通道, reached through
 * the short accessor pairs getlx/setlx, getgg/setgg and gettd/settd.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class SelectInfoBean {

    //类型
    List<SelectBean> 类型;

    public List<SelectBean> getgg() {
        return 规格;
    }

    public void setgg(List<SelectBean> gg) {
        this.规格 = gg;
    }

    public List<SelectBean> gettd() {
        return 通道;
    }

    public void settd(List<SelectBean> td) {
        this.通道 = td;
    }

    //规格
    List<SelectBean> 规格;
    List<SelectBean> 通道;
    public List<SelectBean> getlx() {
        return 类型;
    }

    public void setlx(List<SelectBean> types) {
        this.类型 = types;
    }
}
