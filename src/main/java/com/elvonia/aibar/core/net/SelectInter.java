/*
 * Callbacks reporting one selection both as text and as a position.
 */
package com.elvonia.aibar.core.net;

public interface SelectInter
{
    void textValueListener(String pText);
    void positionValueListener(int pPosition);
}
