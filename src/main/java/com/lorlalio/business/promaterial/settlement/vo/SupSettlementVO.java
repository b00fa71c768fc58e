/*
 * A settlement for the supplier centre carrying its detail, fee and collect rows; Lombok's @Data
 * writes the accessors, and equality also compares BaseVO's fields.
 */
package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement as pushed to the supplier centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<SupSettlementDetailVO> settlementDetailList;
    private List<SupSettlementFeeVO> settlementFeeList;
    private List<SupSettlementCollectVO> settlementCollectList;
}
