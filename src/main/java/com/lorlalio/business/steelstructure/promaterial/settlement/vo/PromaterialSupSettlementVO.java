/*
 * Bundles three child lists of detail, fee and collect VOs with Lombok accessors, and none is
 * initialised, so each stays null until a caller sets it.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSupSettlement: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialSupSettlementVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private List<PromaterialSupSettlementDetailVO> settlementDetailList;

    private List<PromaterialSupSettlementFeeVO> settlementFeeList;

    private List<PromaterialSupSettlementCollectVO> settlementCollectList;
}
