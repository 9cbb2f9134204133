/*
 * Wraps a single string that is set once in the constructor and never changed afterwards.
 */
package com.elvonia.aibar.entity;

public class EventBusMessage {
    private String message;

    public EventBusMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
