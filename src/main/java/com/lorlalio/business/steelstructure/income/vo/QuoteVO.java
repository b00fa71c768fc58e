/*
 * Carries one quote bill of a contract together with the reply to it, so the quoted and replied
 * amounts sit side by side. detailList holds QuoteDetailVO entries, each for one budget, and
 * starts empty.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对甲报量, with the version of its contract that the client loaded.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuoteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String billStateName;

    private Long orgId;

    private Long parentOrgId;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Integer contractVersion;

    /**
     * Both dates are written and read as yyyy-MM-dd in GMT+8. An instant at 16:00 UTC or later
     * shows as the next day, and a parsed day starts at midnight GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date quoteDate;

    private BigDecimal quoteMny;

    private BigDecimal quoteTaxMny;

    private Integer replyStatus;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date replyDate;

    private BigDecimal replyMny;

    private BigDecimal replyTaxMny;

    private List<QuoteDetailVO> detailList = new ArrayList<>();
}
