package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementRentalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private BigDecimal rentalTaxMny;

    private Long settlementId;
}
