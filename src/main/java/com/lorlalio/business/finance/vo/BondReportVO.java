/*
 * Holds upward and downward bond totals (applied, paid, returned, unpaid) plus an end date for one
 * report row.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BondReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike BidBondReportVO, these totals default to null, so summing code must guard before
     * add().
     */
    private BigDecimal downUnPayMny;

    private BigDecimal upPayMny;

    private BigDecimal upBackMny;

    private BigDecimal upApplyMny;

    private Date endDate;

    private BigDecimal upUnPayMny;

    private BigDecimal downPayMny;

    private BigDecimal downBackMny;

    private BigDecimal downApplyMny;
}
