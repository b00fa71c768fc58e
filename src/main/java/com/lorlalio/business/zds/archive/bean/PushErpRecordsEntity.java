/*
 * Persistence entity for one row of the ejc_supplier_push_erp_records table, recording a single
 * push of supplier data to the ERP. It holds what was sent and where, the ERP's reply and outcome,
 * timing, who triggered the push, and who created or changed the record. Each private field is
 * bound to its column by @TableField. The class holds no logic; every accessor reads or writes its
 * field directly, with no validation or defaulting.
 */
package com.lorlalio.business.zds.archive.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * <p>
 * 供应商推送ERP记录
 * </p>
 *
 */
@TableName("ejc_supplier_push_erp_records")
public class PushErpRecordsEntity extends BaseEntity {

    /**
     * Fixed version id used when this entity is serialized by Java serialization.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Stored as text in create_user_name; this class never fills it in, so it holds only what
     * callers set.
     */
    @TableField("create_user_name")
    private String createUserName;

    @TableField("modify_user_name")
    private String modifyUserName;

    /**
     * 类型名称
     */
    @TableField("push_type_name")
    private String pushTypeName;

    /**
     * 单据类型
     */
    @TableField("bill_type")
    private String billType;

    /**
     * 推送URL
     */
    @TableField("url")
    private String url;

    /**
     * 推送数据
     */
    @TableField("data")
    private String data;

    /**
     * 推送结果
     */
    @TableField("erp_result")
    private String erpResult;

    /**
     * 是否成功 0失败 1成功
     */
    @TableField("suc_flag")
    private String sucFlag;
    /**
     * 失败类型
     */
    @TableField("fail_type")
    private String failType;
    /**
     * 推送时间
     */
    @TableField("push_date")
    private Date pushDate;
    /**
     * 主数据向erp推送处理时长
     */
    @TableField("erp_handle_seconds")
    private Long erpHandleSeconds;


    /**
     * Separate from erpResult and sucFlag; the class does not link the three, so callers decide
     * what each one holds.
     */
    @TableField("push_result")
    private String pushResult;

    /**
     * Text column before_push_sup_info; its content and format are left entirely to the caller.
     */
    @TableField("before_push_sup_info")
    private String beforePushSupInfo;
    /**
     * Operator id and name are independent columns; setting one does not set or check the other.
     */
    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;


    /**
     * Boxed Long, so it may be null when no duration was recorded; unboxing it without a check
     * throws NullPointerException.
     */
    public Long getErpHandleSeconds() {
        return erpHandleSeconds;
    }

    public void setErpHandleSeconds(Long erpHandleSeconds) {
        this.erpHandleSeconds = erpHandleSeconds;
    }

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getPushResult() {
        return pushResult;
    }

    public void setPushResult(String pushResult) {
        this.pushResult = pushResult;
    }

    public String getBeforePushSupInfo() {
        return beforePushSupInfo;
    }

    public void setBeforePushSupInfo(String beforePushSupInfo) {
        this.beforePushSupInfo = beforePushSupInfo;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public String getPushTypeName() {
        return pushTypeName;
    }

    public void setPushTypeName(String pushTypeName) {
        this.pushTypeName = pushTypeName;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErpResult() {
        return erpResult;
    }

    public void setErpResult(String erpResult) {
        this.erpResult = erpResult;
    }

    public String getSucFlag() {
        return sucFlag;
    }

    public void setSucFlag(String sucFlag) {
        this.sucFlag = sucFlag;
    }

    public Date getPushDate() {
        return pushDate;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object also change this
     * entity's push time.
     */
    public void setPushDate(Date pushDate) {
        this.pushDate = pushDate;
    }
}
