/*
 * An empty interface that declares no constants or methods.
 */
package com.elvonia.aibar.core;

public interface Content {

}
