/*
 * Same fields as the certificate borrow entity but with no table or column binding, for passing a
 * borrow record as JSON; borrowerDate uses a yyyy-MM-dd GMT+8 day.
 */
package com.lorlalio.business.sq.operate.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 证书借阅
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OperateCertificateBorrowVO extends BaseVO {

    /**
     * Field names and types match the entity's, so a copy by field name carries every value
     * across.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 组织 */
    private Long orgId;

    /** 借阅人 */
    private Long borrowerId;

    /** 借阅人姓名 */
    private String borrowerName;

    /** 借阅人组织 */
    private Long borrowerOrgId;

    /** 借阅人组织名称 */
    private String borrowerOrgName;

    /** 借阅日期 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date borrowerDate;

    /** 借阅证书名称 */
    private String borroweCertificateName;

    /** 借阅事由 */
    private String borrowerReason;
}
