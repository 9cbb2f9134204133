package com.elvonia.aibar.entity;

/**
 * Has no fields or methods; an instance carries no state.
 */
public class UpdateSettingStateBean {
}
