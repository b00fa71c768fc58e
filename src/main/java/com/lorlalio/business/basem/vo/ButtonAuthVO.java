/*
 * Carries a single showAble string, which is read and written through a plain getter and setter.
 */
package com.lorlalio.business.basem.vo;

public class ButtonAuthVO {

    private static final long serialVersionUID = 1L;

    private String showAble;


    public String getShowAble() {
        return showAble;
    }

    public void setShowAble(String showAble) {
        this.showAble = showAble;
    }
}
