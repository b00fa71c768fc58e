/*
 * Maps one row of ejc_tender_rent_notice_supplier through MyBatis-Plus, recording one supplier's
 * receipt of a notice. A row holds the notice it belongs to, the supplier, its state, who on the
 * supplier side signed and when, and an out reason. Fields are linked to columns only by their
 * @TableField names, and everything else comes from BaseEntity. There is no logic: each getter
 * returns exactly what its setter stored, so any field may be null until set.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName RentNoticeSupplierEntity
 * @Description 领取通知书供应商信息实体
 */
@TableName("ejc_tender_rent_notice_supplier")
public class RentNoticeSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**
	 * 通知书id
	 */
	@TableField("notice_id")
	private Long noticeId;

	/**
	 * ejc_supplier的id
	 */
	@TableField("supplier_id")
	private Long supplierId;

	/**
	 * 状态
	 */
	@TableField("state")
	private Integer state;

	/**
	 * 供应商所属项目的租户id
	 */
	@TableField("source_supplier_tenant_id")
	private String sourceSupplierTenantId;

	/**
	 * Column source_supplier_id. It is a String, unlike the Long supplierId, so the two ids are
	 * not interchangeable without conversion.
	 */
	@TableField("source_supplier_id")
	private String sourceSupplierId;

	/**
	 * 供应商签收人id
	 */
	@TableField("supplier_employee_id")
	private Long supplierEmployeeId;

	/**
	 * 供应商签收人name
	 */
	@TableField("supplier_employee_name")
	private String supplierEmployeeName;

	/**
	 * 供应商签收人手机号
	 */
	@TableField("supplier_employee_mobile")
	private String supplierEmployeeMobile;

	/**
	 * 签收时间
	 */
	@TableField("sign_time")
	private Date signTime;

	/**
	 * 供应商名称
	 */
	@TableField("supplier_name")
	private String supplierName;

	/**
	 * 淘汰原因
	 */
	@TableField("out_reason")
	private String outReason;

	public String getSourceSupplierId() {
		return sourceSupplierId;
	}

	public void setSourceSupplierId(String sourceSupplierId) {
		this.sourceSupplierId = sourceSupplierId;
	}

	/**
	 * Column out_reason, plain text; nothing here checks that the state marks the supplier as out
	 * when this is set.
	 */
	public String getOutReason() {
		return outReason;
	}

	public void setOutReason(String outReason) {
		this.outReason = outReason;
	}

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns the boxed Integer as stored. Callers that compare it to an int must handle null
     * first, or unboxing throws NullPointerException.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getSourceSupplierTenantId() {
        return sourceSupplierTenantId;
    }

    public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
        this.sourceSupplierTenantId = sourceSupplierTenantId;
    }

    public Long getSupplierEmployeeId() {
        return supplierEmployeeId;
    }

    public void setSupplierEmployeeId(Long supplierEmployeeId) {
        this.supplierEmployeeId = supplierEmployeeId;
    }

    public String getSupplierEmployeeName() {
        return supplierEmployeeName;
    }

    public void setSupplierEmployeeName(String supplierEmployeeName) {
        this.supplierEmployeeName = supplierEmployeeName;
    }

    public String getSupplierEmployeeMobile() {
        return supplierEmployeeMobile;
    }

    public void setSupplierEmployeeMobile(String supplierEmployeeMobile) {
        this.supplierEmployeeMobile = supplierEmployeeMobile;
    }

    /**
     * Returns the stored Date instance, not a copy, so changing it through the returned reference
     * changes this entity too. setSignTime likewise keeps the caller's instance.
     */
    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
