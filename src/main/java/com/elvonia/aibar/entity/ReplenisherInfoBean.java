/*
 * Empty class with no fields or methods; an instance carries no data beyond its identity and type.
 */
package com.elvonia.aibar.entity;

public class ReplenisherInfoBean {
}
