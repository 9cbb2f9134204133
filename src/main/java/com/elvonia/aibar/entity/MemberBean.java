package com.elvonia.aibar.entity;

/**
 * One member (agent or replenisher): the record TeamBean already holds.
 */
public class MemberBean extends TeamBean {
}
