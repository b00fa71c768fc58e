/*
 * Carries one detail line of an invitation: the docId and docCategoryId it points at, quantity,
 * tax rate, amounts and the sum fields, with Lombok accessors.
 */
package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubInviteDetailEntity} that callers send and receive.
 */
@Data
public class SubInviteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long docId;
    private Long docCategoryId;
    private String rule;
    private String content;
    /**
     * Without callSuper, the generated equals compares only the fields declared here, not those of
     * BaseVO.
     */
    private BigDecimal num;
    private BigDecimal taxRate;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private String memo;
    private BigDecimal sumNum;
    private BigDecimal sumMoneyTax;
    private BigDecimal sumMoney;
    private String sumMemo;
}
