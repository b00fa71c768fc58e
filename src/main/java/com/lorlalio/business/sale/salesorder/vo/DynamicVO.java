/*
 * Holds one dynamic condition: a field name, an operator symbol, three integer type codes and a
 * hutool JSONArray of values. Plain getters and setters store and return these with no validation.
 */
package com.lorlalio.business.sale.salesorder.vo;

import cn.hutool.json.JSONArray;

public class DynamicVO {

    private static final long serialVersionUID = 1L;

    private String parameter; //字段
    private String symbol; //运算符
    /**
     * sortcode, columntype and numericaltype are Integer, so each may be null when unset, and
     * unboxing a null to int throws NullPointerException.
     */
    private Integer sortcode; //类型
    private Integer columntype; //条件类型
    private Integer numericaltype; //数值库类型
    /**
     * A JSONArray lets one condition carry any number of values of mixed JSON types.
     */
    private JSONArray values; //值

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Integer getSortcode() {
        return sortcode;
    }

    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
    }

    public Integer getColumntype() {
        return columntype;
    }

    public void setColumntype(Integer columntype) {
        this.columntype = columntype;
    }

    public Integer getNumericaltype() {
        return numericaltype;
    }

    public void setNumericaltype(Integer numericaltype) {
        this.numericaltype = numericaltype;
    }

    /**
     * Returns the stored array itself, so changes made through it show up in this object.
     */
    public JSONArray getValues() {
        return values;
    }

    public void setValues(JSONArray values) {
        this.values = values;
    }
}
