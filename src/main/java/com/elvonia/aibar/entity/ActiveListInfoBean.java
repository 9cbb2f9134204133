/*
 * An empty Serializable type with no fields or methods of its own.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;

public class ActiveListInfoBean implements Serializable {
}
