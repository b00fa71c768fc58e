/*
 * Mutable row that pairs a company key with two material document keys and an Integer num, using
 * plain accessors.
 */
package com.lorlalio.business.dataexchange.vo;

public class Invman {

    private static final long serialVersionUID = 1L;

    private String pkcorp;

    private String pkinvbasdoc;

    private String pkinvmandoc;

    /**
     * An int-sized wrapper: values above 2147483647 cannot be stored, and an unset value is null.
     */
    private Integer num;

    public String getPkcorp() {
        return pkcorp;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public String getPkinvbasdoc() {
        return pkinvbasdoc;
    }

    public void setPkinvbasdoc(String pkinvbasdoc) {
        this.pkinvbasdoc = pkinvbasdoc;
    }

    public String getPkinvmandoc() {
        return pkinvmandoc;
    }

    public void setPkinvmandoc(String pkinvmandoc) {
        this.pkinvmandoc = pkinvmandoc;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
