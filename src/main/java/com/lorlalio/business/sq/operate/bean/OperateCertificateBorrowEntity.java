/*
 * Maps one row of table ejc_operate_certificate_borrow through MyBatis-Plus, binding each field to
 * the column named in its @TableField; the same class also serializes to JSON, where borrowerDate
 * is a yyyy-MM-dd GMT+8 day, and its equality includes BaseEntity's fields.
 */
package com.lorlalio.business.sq.operate.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 证书借阅
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_operate_certificate_borrow")
public class OperateCertificateBorrowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField("bill_code")
    private String billCode;

    /** 组织 */
    @TableField("org_id")
    private Long orgId;

    /** 借阅人 */
    @TableField("borrower_id")
    private Long borrowerId;

    /** 借阅人姓名 */
    @TableField("borrower_name")
    private String borrowerName;

    /** 借阅人组织 */
    @TableField("borrower_org_id")
    private Long borrowerOrgId;

    /** 借阅人组织名称 */
    @TableField("borrower_org_name")
    private String borrowerOrgName;

    /** 借阅日期 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("borrower_date")
    private Date borrowerDate;

    /** 借阅证书名称 */
    @TableField("borrowe_certificate_name")
    private String borroweCertificateName;

    /** 借阅事由 */
    @TableField("borrower_reason")
    private String borrowerReason;
}
