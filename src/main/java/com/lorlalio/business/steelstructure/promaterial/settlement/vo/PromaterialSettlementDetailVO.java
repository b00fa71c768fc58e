/*
 * Declares no fields of its own, so every value and accessor comes from BaseVO, and
 * PromaterialSettlementVO uses it as the element type of settlementDetailList.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSettlementDetail: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialSettlementDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
