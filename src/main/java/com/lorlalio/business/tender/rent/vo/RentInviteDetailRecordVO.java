/*
 * Pairs a plan's rate and tax-included money, each also held as a string, with its bidder list;
 * equals and hashCode include BaseVO's fields through callSuper.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RentInviteDetailRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;

    private Long planId;

    private BigDecimal rate;

    private String rateStr;

    private BigDecimal moneyTax;

    private String moneyTaxStr;

    private List<RentInviteDetailBidderVO> rentDetailBidder;
}
