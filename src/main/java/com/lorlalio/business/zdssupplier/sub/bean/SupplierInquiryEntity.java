/*
 * Maps a subcontractor inquiry-use application: the supplier, the project and lot it asks to use,
 * the linker named for it, and the company grade and state shown on it, each as a code and name
 * pair. Attachment rows form a non-column @SubEntity list linked back by mainId and start empty.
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
 * 分包商询价使用申请：申请使用的项目、标段、联系人和使用类型，企业等级与状态，附件 fileList；审批后推送 ERP。
 */
@Data
@TableName("ejc_supplier_sub_inquiry")
public class SupplierInquiryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the SupplierEntity the application is for, with its name stored beside it.
     */
    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("bill_code")
    private String billCode;

    /**
     * Integer state of the application as a bill.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("apply_date")
    private Date applyDate;

    /**
     * Id of the employee who applied; no employee name is stored on this bill.
     */
    @TableField("employee_id")
    private Long employeeId;

    @TableField("headquarters_org_name")
    private String headquartersOrgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    /**
     * Lot given as text, not as an id.
     */
    @TableField("apply_use_lot")
    private String applyUseLot;

    /** 0 限用，1 资质不满足，2 限用/资质不满足，3 其他 */
    @TableField("apply_use_type")
    private Integer applyUseType;

    /**
     * String id of the linker, stored with the linker's name.
     */
    @TableField("linker_sid")
    private String linkerSid;

    @TableField("linker_name")
    private String linkerName;

    /**
     * Grade and state are each kept as code plus name, so the values shown stay as they were when
     * the bill was filled in.
     */
    @TableField("company_grade_code")
    private String companyGradeCode;

    @TableField("company_grade_name")
    private String companyGradeName;

    @TableField("company_state_code")
    private String companyStateCode;

    @TableField("company_state_name")
    private String companyStateName;

    @TableField("memo")
    private String memo;

    /**
     * Attachment rows, matched by SupplierInquiryFileEntity.mainId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierInquiryFileService", pidName = "mainId")
    private List<SupplierInquiryFileEntity> fileList = new ArrayList<>();
}
