/*
 * Represents one app record mapped by MyBatis-Plus to a table. It carries descriptive fields,
 * category and manager ids, publish and recovery state, client credentials, and several formatting
 * options. Each field is bound to a column through @TableField and exposed by a getter and setter
 * pair with no validation, so values move to and from the database unchanged. No method derives
 * one field from another, so keeping the fields consistent with each other is left to callers.
 */
package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("cefoc_asip_app")
public class AppEntity extends BaseEntity {
    /**
     * Java serialization checks this value against the stream; changing it breaks reading of
     * instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    @TableField("app_code")
    private String appCode;

    @TableField("app_name")
    private String appName;

    @TableField("app_type")
    private String appType;

    @TableField("remark")
    private String remark;

    /**
     * 应用分组id
     */
    @TableField(value = "category_id")
    private Long categoryId;

    /**
     * 应用管理员
     */
    @TableField(value = "manager_id")
    private Long managerId;

    /**
     * The Integer wrapper lets this column read back as null. Code that tests it should compare
     * with equals, or unbox only after a null check, or it risks a NullPointerException.
     */
    @TableField(value = "publish")
    private Integer publish;

    /**
     * This is also a nullable Integer. Its setter is independent of the recoveryUser and
     * recoveryDate setters, so setting one leaves the other two as they were.
     */
    @TableField(value = "recovery")
    private Integer recovery;

    @TableField(value = "recovery_user")
    private String recoveryUser;

    @TableField(value = "recovery_date")
    private Date recoveryDate;

    /**
     * 应用配置
     */
    @TableField(value = "app_icon_src")
    private String appIconSrc;

    /**
     * The client id and secret below are held and returned exactly as set; no accessor here
     * transforms, trims or checks them.
     */
    @TableField(value = "client_id")
    private String clientId;

    @TableField(value = "client_secret")
    private String clientSecret;

    /**
     * These four formatting options are all free-form Strings. This class enforces no allowed
     * values, so a caller that reads them must handle unexpected or null content.
     */
    @TableField(value = "date_format")
    private String dateFormat;

    @TableField(value = "string_quote")
    private String stringQuote;

    @TableField(value = "case_recognition")
    private String caseRecognition;

    @TableField(value = "reserve_null")
    private String reserveNull;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getRecoveryUser() {
        return recoveryUser;
    }

    public void setRecoveryUser(String recoveryUser) {
        this.recoveryUser = recoveryUser;
    }

    /**
     * This returns the same mutable java.util.Date instance that the entity holds. A caller that
     * changes it, for example with setTime, also changes the entity's recovery date.
     */
    public Date getRecoveryDate() {
        return recoveryDate;
    }

    public void setRecoveryDate(Date recoveryDate) {
        this.recoveryDate = recoveryDate;
    }

    public String getAppIconSrc() {
        return appIconSrc;
    }

    public void setAppIconSrc(String appIconSrc) {
        this.appIconSrc = appIconSrc;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getStringQuote() {
        return stringQuote;
    }

    public void setStringQuote(String stringQuote) {
        this.stringQuote = stringQuote;
    }

    public String getCaseRecognition() {
        return caseRecognition;
    }

    public void setCaseRecognition(String caseRecognition) {
        this.caseRecognition = caseRecognition;
    }

    public String getReserveNull() {
        return reserveNull;
    }

    public void setReserveNull(String reserveNull) {
        this.reserveNull = reserveNull;
    }

    public Long getManagerId() {
        return managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public Integer getRecovery() {
        return recovery;
    }

    public void setRecovery(Integer recovery) {
        this.recovery = recovery;
    }

    public Integer getPublish() {
        return publish;
    }

    public void setPublish(Integer publish) {
        this.publish = publish;
    }
}
