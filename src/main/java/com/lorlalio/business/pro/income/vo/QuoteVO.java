/*
 * Holds a quote with its contract, date range, quote and reply amounts and detail lines. Lombok
 * generates the accessors, and BaseVO's fields take part in equals. Each date is serialized as a
 * day-only string in GMT+8.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对甲报量, with the version of its contract that the client loaded. The fields marked
 * {@link ConvertField} are copied into the settle pool's row (BeanConvertorUtil): the reply's
 * amounts, dated by the quote date.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuoteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField
    private String billCode;

    @ConvertField
    private Integer billState;

    private String billStateName;

    @ConvertField
    private Long orgId;

    @ConvertField
    private Long parentOrgId;

    @ConvertField
    private Long projectId;

    private String projectName;

    @ConvertField
    private Long contractId;

    private String contractName;

    private Integer contractVersion;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ConvertField(targetField = "settleDate")
    private Date quoteDate;

    /**
     * startDate, endDate and replyDate are not copied into the pool row; only quoteDate is, under
     * the name settleDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;

    /**
     * The quote amounts are not marked, so the pool row gets only the reply amounts, as curMny and
     * curTaxMny.
     */
    private BigDecimal quoteMny;

    private BigDecimal quoteTaxMny;

    private Integer replyStatus;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date replyDate;

    @ConvertField(targetField = "curMny")
    private BigDecimal replyMny;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal replyTaxMny;

    private BigDecimal replyAmount;

    private BigDecimal replyTaxAmount;

    private BigDecimal deductionMoneySum;

    /**
     * Both lists start empty rather than null, so a fresh instance can be iterated without a null
     * check, but the generated setter can still set them to null.
     */
    private List<QuoteDetailVO> detailList = new ArrayList<>();

    private List<QuoteReplySubVO> replySubList = new ArrayList<>();
}
