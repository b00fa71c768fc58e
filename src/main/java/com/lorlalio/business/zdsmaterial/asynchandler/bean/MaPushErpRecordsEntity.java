/*
 * Maps one row of ejc_material_push_erp_records, recording a push of data to an ERP: what was
 * sent, to which address, what came back, when, by whom, and how it ended. Each field is bound to
 * its column by @TableField, and the accessors read and write the fields with no checks or
 * conversion.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName(value = "ejc_material_push_erp_records")
public class MaPushErpRecordsEntity extends BaseEntity {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -62478593211488653L;

	/**
	 * 推送名称
	 */
	@TableField(value ="push_type_name")
    private String pushTypeName;
	/**
	 * 业务单据类型
	 */
	@TableField(value ="bill_type")
    private String billType;
	/**
	 * 请求地址
	 */
	@TableField(value ="url")
    private String url;
	/**
	 * 推送数据
	 */
	@TableField(value ="data")
    private String data;
	/**
	 * erp返回结果
	 */
	@TableField(value ="erp_result")
    private String erpResult;
	/**
	 * The success flag is held as a String, and this class does not limit which values it may
	 * hold.
	 */
	@TableField(value ="suc_flag")
    private String sucFlag;
	/**
	 * Also a free-form String; nothing here restricts its values.
	 */
	@TableField(value ="fail_type")
	 private String failType;
	/**
	 * 推送时间
	 */
	@TableField(value ="push_date")
    private Date pushDate;
	/**
	 * Stored as a Long; this class neither computes nor checks it, so the duration and its unit
	 * come from whoever sets it.
	 */
	@TableField(value ="erp_handle_seconds")
	private Long erpHandleSeconds;
	/**
	 * 推送结果
	 */
	@TableField(value ="push_result")
    private String pushResult;

	/**
	 * Kept separately from data and pushResult, each in its own column.
	 */
	@TableField(value ="before_push_sup_info")
	private String beforePushSupInfo;

	/**
	 * 操作人ID
	 */
	@TableField(value ="operator_id")
	private Long operatorId;

	/**
	 * 操作人姓名
	 */
	@TableField(value ="operator_name")
	private String operatorName;

    /**
     * The accessors are plain field reads and writes, so null and any other value pass through
     * unchanged.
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

	public void setPushDate(Date pushDate) {
		this.pushDate = pushDate;
	}
}
