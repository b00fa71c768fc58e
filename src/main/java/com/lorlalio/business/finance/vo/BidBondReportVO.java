/*
 * Holds the totals for one bid bond report row together with an end date.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标保证金统计：一行一张保证金，合计从零累加
 */
@Data
public class BidBondReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Each total starts at zero rather than null, so a caller can add() onto it at once; an
     * explicit setter call can still put null back.
     */
    private BigDecimal upApplyMny = BigDecimal.ZERO;

    private BigDecimal upPayMny = BigDecimal.ZERO;

    private BigDecimal upBackMny = BigDecimal.ZERO;

    private BigDecimal upUnPayMny = BigDecimal.ZERO;

    private Date endDate;
}
