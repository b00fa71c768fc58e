package com.lorlalio.framework.core.response;

import java.io.Serializable;

/**
 * One condition of a query: the operator (eq, ne, in, not_in, like, like_left, like_right,
 * not_like, gt, ge, lt, le, between, sql) and its value.
 */
public class Parameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private Object value;

    public Parameter() {
    }

    public Parameter(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static Parameter getEqInstance(Object value) {
        return new Parameter("eq", value);
    }

    public static Parameter getInInstance(Object value) {
        return new Parameter("in", value);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
