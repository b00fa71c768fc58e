/*
 * Carries a single buttonKey string, which is read and written through a plain getter and setter.
 */
package com.lorlalio.business.basem.vo;

public class ButtonRequestVO {

    private static final long serialVersionUID = 1L;

    private String buttonKey;


    public String getButtonKey() {
        return buttonKey;
    }

    public void setButtonKey(String buttonKey) {
        this.buttonKey = buttonKey;
    }
}
