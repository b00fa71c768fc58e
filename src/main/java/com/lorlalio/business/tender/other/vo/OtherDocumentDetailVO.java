/*
 * Carries one detail row of a tender document as plain data. The @Data equals and hashCode use
 * only the fields declared here and leave out BaseVO's.
 */
package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.other.bean.OtherDocumentDetailEntity} that callers send and receive.
 */
@Data
public class OtherDocumentDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long materialId;
    private Long materialTypeId;
    private BigDecimal num;
    private BigDecimal rate;
    private Integer calculateType;
    private BigDecimal money;
    private BigDecimal moneyTax;
    /**
     * The sum fields sit beside num, money and moneyTax. This class computes none of them from the
     * others, so each is only as current as whoever set it.
     */
    private BigDecimal sumNum;
    private BigDecimal sumMoneyTax;
    private BigDecimal sumMoney;
}
