/*
 * A rmat row of a notice, with the same fields as RmatDocumentDetailVO but keyed by noticeId.
 * Equality includes BaseVO's fields through callSuper.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatNoticeDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;

    private Long materialId;

    private Long materialTypeId;

    private BigDecimal num;

    private BigDecimal rate;

    private Integer calculateType;

    private BigDecimal money;

    private BigDecimal moneyTax;

    private String memo;
}
