/*
 * A summed invite detail row as selectSumDetail returns it: plan link, calculate type, rate and
 * taxed amount, each with a text form beside it. Equality includes BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatInviteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;

    private Long planId;

    private Integer calculateType;

    private String calculateTypeName;

    private BigDecimal rate;

    private String rateStr;

    private BigDecimal moneyTax;

    private String moneyTaxStr;
}
