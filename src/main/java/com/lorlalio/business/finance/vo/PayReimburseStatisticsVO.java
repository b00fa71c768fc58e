/*
 * Reimbursement statistics row per fee type, project and organization, with this-month, this-year
 * and cumulative applied, invoiced, paid and shared amounts plus organization shares.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class PayReimburseStatisticsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal sumOrgShareMny;

    private List<PayReimburseStatisticsVO> children;

    private Long projectId;

    private Long orgId;

    private Long feeType;

    private String feeTypeName;

    private BigDecimal thisMonthApplyMny;

    private BigDecimal thisMonthInvoiceMny;

    private BigDecimal thisMonthPayMny;

    private BigDecimal thisMonthShareMny;

    private BigDecimal thisMonthOrgShareMny;

    private BigDecimal thisYearApplyMny;

    private BigDecimal thisYearInvoiceMny;

    private BigDecimal thisYearPayMny;

    private BigDecimal thisYearShareMny;

    private BigDecimal thisYearOrgShareMny;

    private BigDecimal sumApplyMny;

    private BigDecimal sumInvoiceMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumShareMny;
}
