/*
 * Maps a subcontractor company-state change bill: the state before and after as code and name
 * pairs, a reason, and who applied. Two non-column @SubEntity lists hang off it, related companies
 * and attachments, both linked back by mainId and both starting empty.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 分包商公司状态调整单：调整前后的公司状态，关联公司 companyList，附件 fileList；审批后推送 ERP。
 */
@Data
@TableName("ejc_supplier_sub_state")
public class SupplierStateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Supplier id, code and name stored together, so the bill shows the supplier without a lookup.
     */
    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_code")
    private String supplierCode;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("apply_date")
    private Date applyDate;

    /**
     * Applicant id and name; the grade and inquiry bills store only the id.
     */
    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    @TableField("headquarters_org_name")
    private String headquartersOrgName;

    /**
     * Only the grade's name is kept here, not its code as on the grade and inquiry bills.
     */
    @TableField("company_grade_name")
    private String companyGradeName;

    /**
     * State before the change, as code and name.
     */
    @TableField("before_company_state_code")
    private String beforeCompanyStateCode;

    @TableField("before_company_state_name")
    private String beforeCompanyStateName;

    /**
     * State after the change, as code and name.
     */
    @TableField("company_state_code")
    private String companyStateCode;

    @TableField("company_state_name")
    private String companyStateName;

    /**
     * Reason for the change as a code plus its display name.
     */
    @TableField("modify_reason_code")
    private String modifyReasonCode;

    @TableField("modify_reason_name")
    private String modifyReasonName;

    @TableField("memo")
    private String memo;

    /**
     * Related company rows, handled by supplierStateCompanyService and linked by mainId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierStateCompanyService", pidName = "mainId")
    private List<SupplierStateCompanyEntity> companyList = new ArrayList<>();

    /**
     * Attachment rows, matched by SupplierStateFileEntity.mainId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierStateFileService", pidName = "mainId")
    private List<SupplierStateFileEntity> fileList = new ArrayList<>();
}
