/*
 * Callbacks reporting the chosen province and city, each given both as a position and as text.
 */
package com.elvonia.aibar.core.net;

public interface SelectAreaInterface
{
    void provinceValueListener(int pPosition);
    void cityValueListener(int pPosition);
    void provinceTextValueListener(String pPosition);
    void cityTextValueListener(String pPosition);
}
