/*
 * Serializable holder pairing a button code with its showAble value, read and written through
 * plain getters and setters.
 */
package com.lorlalio.business.basem.vo;

import java.io.Serializable;

/**
 * @ClassName ButtonInfoVO
 */
public class ButtonInfoVO implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Stored as a String rather than a boolean, so an unset value reads as null.
     */
    private String showAble;

    private String buttonCode;

    public String getShowAble() {
        return showAble;
    }

    public void setShowAble(String showAble) {
        this.showAble = showAble;
    }

    public String getButtonCode() {
        return buttonCode;
    }

    public void setButtonCode(String buttonCode) {
        this.buttonCode = buttonCode;
    }
}
