package com.lorlalio.business.steelstructure.income.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The quotes of a contract: its state flags, the sums of its effective quotes and replies, and
 * the quotes themselves, newest first.
 */
@Data
public class QuoteHistoryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer changeStatus;

    private Integer isFinish;

    private Integer isRelieve;

    private Integer isSuspend;

    private BigDecimal sumQuoteMny;

    private BigDecimal sumQuoteTaxMny;

    private BigDecimal sumReplyMny;

    private BigDecimal sumReplyTaxMny;

    private List<QuoteVO> quoteRecord;
}
