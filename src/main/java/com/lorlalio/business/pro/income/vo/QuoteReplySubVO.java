/*
 * Holds one deduction in the owner's reply to a quote, linked by quoteId, with its type, money and
 * line, as a Lombok data holder.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A deduction of the owner's reply to a quote.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuoteReplySubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Integer billState;

    private Integer line;

    private Long deductionType;

    private BigDecimal deductionMoney;

    private String memo;

    private Long quoteId;
}
