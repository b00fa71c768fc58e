/*
 * Describes a certificate type: its name, a scope unit and a superior unit with their display
 * names, a sort order, and an error message slot. The two unit ids carry refer transfer
 * annotations on their getters and setters, each with its own refer code.
 */
package com.lorlalio.business.pro.supplier.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class CertificateVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 证书名
     */
    private String name;
    /**
     * 主管单位
     */
    private String theScope;
    /**
     * 排序
     */
    private Integer orders;
    /**
     * 主管单位名称
     */
    private String theScopeName;
    /**
     * 错误信息
     */
    private String errorMessage;

    /**
     * 上级单位
     */
    private String superiorId;

    /**
     * 上级单位名称
     */
    private String superiorName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses refer code support-defdoc; theScopeName is a separate plain field that this class never
     * fills from theScope.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public String getTheScope() {
        return theScope;
    }

    @ReferDeserialTransfer
    public void setTheScope(String theScope) {
        this.theScope = theScope;
    }

    public Integer getOrders() {
        return orders;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public String getTheScopeName() {
        return theScopeName;
    }

    public void setTheScopeName(String theScopeName) {
        this.theScopeName = theScopeName;
    }

    /**
     * A free-text slot with no annotation; nothing in this class sets it, so it stays null until a
     * caller does.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    /**
     * Uses refer code supplier_the_scope, unlike theScope's support-defdoc, though both ids are
     * Strings.
     */
    @ReferSerialTransfer(referCode = "supplier_the_scope")
    public String getSuperiorId() {
        return superiorId;
    }

    @ReferDeserialTransfer
    public void setSuperiorId(String superiorId) {
        this.superiorId = superiorId;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public void setSuperiorName(String superiorName) {
        this.superiorName = superiorName;
    }
}
