/*
 * Carries one fee application line: contract quantities, compare prices, requested and approved
 * amounts, and the last and total running figures. getApproveDetail4Code also uses a bare instance
 * as an accumulator and fills only the three last sums. VOs coming from there carry no id, code or
 * other field.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * The page's and the far side's view of SubFeeApplyDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubFeeApplyDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** The line as the project side takes it: its bill, the subcontract line, quantities and amounts. */
    private Long applyId;

    private Long infoId;

    private String projectContent;

    private String unitName;

    private BigDecimal contractNum;

    private BigDecimal comparePrice;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal approveMny;

    private BigDecimal approveNum;

    private BigDecimal approveTaxMny;

    private BigDecimal compareTaxPrice;

    private String infoCode;

    private String lastFlag;

    /**
     * In getApproveDetail4Code, lastNum, lastMny and lastTaxMny are the sums of approveNum,
     * approveMny and approveTaxMny over the contract's applications in state 1 or 3.
     */
    private BigDecimal lastMny;

    private BigDecimal lastNum;

    private BigDecimal lastTaxMny;

    private BigDecimal lastTotalOriginalMny;

    private BigDecimal lastTotalOriginalNum;

    private BigDecimal num;

    private Long sourceDetailId;

    private BigDecimal sumNum;

    private BigDecimal sumTaxMny;

    private BigDecimal totalOriginalMny;

    private BigDecimal totalOriginalNum;
}
