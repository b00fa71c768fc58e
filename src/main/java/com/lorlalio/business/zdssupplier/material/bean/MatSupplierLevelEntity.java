/*
 * Maps a supplier grade adjustment bill through MyBatis-Plus with Lombok accessors. supplierId
 * names the archive it adjusts. fileList is exist = false and carries a @SubEntity, which names a
 * service bean and names mainId as the child field holding this bill's id.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 物资供应商等级调整单：调整前后的厂商等级，附件 fileList；审批后推送 ERP，供应商档案取调整后的等级。
 */
@Data
@TableName("ejc_supplier_material_level")
public class MatSupplierLevelEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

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
     * Each grade is stored as a code and name pair, both before and after, while
     * MatSupplierEntity.companyGrade is a single String.
     */
    @TableField("before_company_grade_code")
    private String beforeCompanyGradeCode;

    @TableField("before_company_grade_name")
    private String beforeCompanyGradeName;

    @TableField("company_grade_code")
    private String companyGradeCode;

    @TableField("company_grade_name")
    private String companyGradeName;

    /**
     * The reason is also a code and name pair, with memo as free text beside it.
     */
    @TableField("modify_reason_code")
    private String modifyReasonCode;

    @TableField("modify_reason_name")
    private String modifyReasonName;

    @TableField("memo")
    private String memo;

    /**
     * Starts as an empty ArrayList, so a new bill can take files without a null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierLevelFileService", pidName = "mainId")
    private List<MatSupplierLevelFileEntity> fileList = new ArrayList<>();
}
