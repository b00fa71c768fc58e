/*
 * Holds one material row of a notice with quantity, rate, calculation type, money with and without
 * tax, and three sum fields, as a Lombok bean.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentNoticeDetailEntity} that callers send and receive.
 */
@Data
public class RentNoticeDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;
    private Long materialId;
    private Long materialTypeId;
    /**
     * BigDecimal equals counts scale: num 2.0 and 2.00 differ.
     */
    private BigDecimal num;
    private BigDecimal rate;
    private Integer calculateType;
    private BigDecimal money;
    private BigDecimal moneyTax;
    private BigDecimal sumNum;
    private BigDecimal sumMoneyTax;
    private BigDecimal sumMoney;
}
