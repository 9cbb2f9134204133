/*
 * Checked exception that BleClient throws when a command cannot be built or sent.
 */
package com.clj.fastble;

public class DataException extends Exception {
    public DataException(String error) {
        super(error);
    }
}
