package com.zaltabex.libbasecoreui.data.entity.eventbus;

/** An EventBus message: a code (see EventBusConstants) and optional data. */
public class EventEntity {
    private int code;
    private Object data;

    public EventEntity(int code) {
        this.code = code;
    }

    public EventEntity(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
