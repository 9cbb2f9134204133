package com.elvonia.aibar.entity;

/**
 * The team listing answer, which TeamInfoBean already holds (Activated, NotActivatedNum);
 * TeamListBean.InfoBean is TeamInfoBean.InfoBean.
 */
public class TeamListBean extends TeamInfoBean {
}
