/*
 * Approval view of a talk report. It holds the talk number, the supplier audit rows, the talk
 * branch, the recommended winner, and the payment terms for advance, delivery, arrival,
 * commissioning, acceptance and quality deposit.
 */
package com.lorlalio.business.zdstender.talk.vo;

import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private Integer talkNum;
    private List<ReportSupplierVO> reportSupplierAuditList;
    private String talkBranchName;
    private String recommendedWinnerName;
    /**
     * The ratios are strings, so nothing here checks that they are numbers or that they add up.
     */
    private String advancePaymentRatio;
    private String deliveryPaymentRatio;
    private String arrivalPaymentCreditRadio;
    private String commissioningPaymentRatio;
    private String acceptancePaymentRatio;
    private String qualityDepositRatio;
    private String talkPayType;
}
