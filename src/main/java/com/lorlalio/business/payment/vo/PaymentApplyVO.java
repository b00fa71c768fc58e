/*
 * Carries the payment package's apply to and from callers, with the same fields as its
 * PaymentApplyEntity. Lombok's equals and hashCode take in BaseVO's fields.
 */
package com.lorlalio.business.payment.vo;

import com.lorlalio.business.payment.bean.PaymentApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PaymentApply that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PaymentApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String billCode;

    /**
     * Holds the PaymentApplyDetailEntity objects themselves rather than a VO type. The list starts
     * empty rather than null.
     */
    private List<PaymentApplyDetailEntity> paymentApplyDetailList = new ArrayList<>();

    private Integer billState;

    private BigDecimal settleNum;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long parentOrgId;
}
