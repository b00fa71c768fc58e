/*
 * Holds one detail row on top of BaseVO: a memo, a confirming user's id and name, a confirm flag
 * and a Long pid, all exposed through plain getters and setters.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class PermitSafeDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

    private String safeMemo;

    private Long sureId;

    private String sureName;

    private String sureFlag;

	private Long pid;

    public String getSafeMemo() {
        return safeMemo;
    }

    public void setSafeMemo(String safeMemo) {
        this.safeMemo = safeMemo;
    }

    /**
     * Only sureId's accessors carry the framework refer annotations: referCode "idm-user" on the
     * getter and the deserialize counterpart on the setter. Keep the two paired if the field
     * changes.
     */
    @ReferSerialTransfer(referCode = "idm-user")
    public Long getSureId() {
        return sureId;
    }

    @ReferDeserialTransfer
    public void setSureId(Long sureId) {
        this.sureId = sureId;
    }

    public String getSureName() {
        return sureName;
    }

    public void setSureName(String sureName) {
        this.sureName = sureName;
    }

    public String getSureFlag() {
        return sureFlag;
    }

    public void setSureFlag(String sureFlag) {
        this.sureFlag = sureFlag;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
