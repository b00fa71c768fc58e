/*
 * Mirrors the pay package's PaymentApplyEntity for callers, field for field. The detail list holds
 * PaymentApplyDetailVO rather than entities, and the class has no table mapping.
 */
package com.lorlalio.business.pay.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class PaymentApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal contractMoney;

    /**
     * Starts empty, so a request without details gives an empty list, unless its JSON sends null
     * explicitly.
     */
    private List<PaymentApplyDetailVO> paymentApplyDetailList = new ArrayList<>();

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private String memo;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;

    /**
     * This is the same Long settlement id that the pay package's entity keeps in settle_id.
     */
    private Long settleNum;

    private String settleCode;
}
