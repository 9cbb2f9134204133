/*
 * Empty Serializable base type that data classes can extend.
 */
package com.elvonia.aibar.base;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
