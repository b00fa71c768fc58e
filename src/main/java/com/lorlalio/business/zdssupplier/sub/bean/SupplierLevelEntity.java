/*
 * Maps a subcontractor grade change bill: the grade before and after, each as a code and name
 * pair, and a reason code and name. Attachment rows form a non-column @SubEntity list linked back
 * by mainId and start empty.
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
 * 分包商等级调整单：调整前后的企业等级、调整原因，附件 fileList；审批后推送 ERP，并写回分包商的企业等级。
 */
@Data
@TableName("ejc_supplier_sub_level")
public class SupplierLevelEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the SupplierEntity whose companyGrade the bill changes.
     */
    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("apply_date")
    private Date applyDate;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("headquarters_org_name")
    private String headquartersOrgName;

    /**
     * Grade before the change, stored on the bill so the old value stays visible after the archive
     * is updated.
     */
    @TableField("before_company_grade_code")
    private String beforeCompanyGradeCode;

    @TableField("before_company_grade_name")
    private String beforeCompanyGradeName;

    /**
     * Grade after the change, as code and name.
     */
    @TableField("company_grade_code")
    private String companyGradeCode;

    @TableField("company_grade_name")
    private String companyGradeName;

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
     * Attachment rows, matched by SupplierLevelFileEntity.mainId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierLevelFileService", pidName = "mainId")
    private List<SupplierLevelFileEntity> fileList = new ArrayList<>();
}
