package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A notice's detail row as the invite detail mapper's sum reads it: the grouped columns and the
 * sums of quantity, amounts and memos.
 */
@Data
public class ProsubNoticeDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;
    private Long docId;
    private Long docCategoryId;
    private BigDecimal taxRate;
    private String rule;
    private String content;
    private BigDecimal num;
    private BigDecimal taxMny;
    private BigDecimal mny;
    private String memo;
    private BigDecimal sumNum;
    private BigDecimal sumMoneyTax;
    private BigDecimal sumMoney;
    private String sumMemo;
}
