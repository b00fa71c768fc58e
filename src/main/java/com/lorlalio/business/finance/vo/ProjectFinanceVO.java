/*
 * Holds a project's finance figures as BigDecimal fields, keyed by projectId, plus a projectType
 * String. It can be built empty or from a projectId alone; either way every figure starts null.
 * Nothing here derives one figure from another. PaySporadicVO carries one of these in its
 * projectFinanceVO field.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@NoArgsConstructor
public class ProjectFinanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    public ProjectFinanceVO(Long projectId) {
        this.projectId = projectId;
    }

    private BigDecimal proSurplusApplyMny;

    private String projectType;

    private BigDecimal proContractMny;

    private BigDecimal proOutputMny;

    private BigDecimal proDateProgress;

    private BigDecimal proOutputProgress;

    private BigDecimal proPettyCash;

    private BigDecimal proCostListSurplus;

    private BigDecimal proRiskMarginSurplus;

    private BigDecimal proOtherFeeBack;

    private BigDecimal proOtherFeeDeduct;

    private BigDecimal proManageScale;

    private BigDecimal proContractReceiveMny;

    private BigDecimal proAmerce;

    private BigDecimal proTransferSurplus;

    private BigDecimal proLoanBalance;

    private BigDecimal proLoanInterest;

    private BigDecimal proPayMny;

    private BigDecimal proManageFee;

    private BigDecimal proReceiveMny;

    private BigDecimal proSurplusMny;

    private BigDecimal proApplyUnpayMny;

    private Long projectId;
}
