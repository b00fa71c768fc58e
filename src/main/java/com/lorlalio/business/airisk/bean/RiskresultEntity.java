/*
 * MyBatis-Plus entity for table ejc_bid_riskresult. Each declared field is bound to its snake_case
 * column through @TableField and exposed by a plain getter and setter, with no logic in between.
 * Fields of BaseEntity are not redeclared here.
 */
package com.lorlalio.business.airisk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bid_riskresult")
public class RiskresultEntity extends BaseEntity{

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, like the other id fields, so a row with no value in bill_id reads back as null
	 * rather than 0.
	 */
	@TableField("bill_id")
    private Long billId;

	@TableField("audit_content_id")
    private Long auditContentId;

	@TableField("audit_content_detail_id")
    private Long auditContentDetailId;

	/**
	 * Risk type and level are stored as free strings, and no fixed set of allowed values is
	 * enforced in this class.
	 */
	@TableField("risk_type")
    private String riskType;

	@TableField("risk_level")
    private String riskLevel;

	/**
	 * The suggestion and reason texts map straight to their columns and may be null.
	 */
	@TableField("modify_suggestion")
    private String modifySuggestion;

	@TableField("modify_reason")
    private String modifyReason;

	/**
	 * Integer, not int, so an unset sequence stays null instead of defaulting to 0.
	 */
	@TableField("sequence")
	private Integer sequence;

    public Long getBillId() {
        return billId;
    }

    /**
     * Setters assign the value unchecked, so null, zero or any string is stored exactly as given.
     */
    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getAuditContentId() {
        return auditContentId;
    }

    public void setAuditContentId(Long auditContentId) {
        this.auditContentId = auditContentId;
    }

    public Long getAuditContentDetailId() {
        return auditContentDetailId;
    }

    public void setAuditContentDetailId(Long auditContentDetailId) {
        this.auditContentDetailId = auditContentDetailId;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getModifySuggestion() {
        return modifySuggestion;
    }

    public void setModifySuggestion(String modifySuggestion) {
        this.modifySuggestion = modifySuggestion;
    }

    public String getModifyReason() {
        return modifyReason;
    }

    public void setModifyReason(String modifyReason) {
        this.modifyReason = modifyReason;
    }

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
