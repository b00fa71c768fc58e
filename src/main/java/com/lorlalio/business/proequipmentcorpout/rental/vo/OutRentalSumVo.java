package com.lorlalio.business.proequipmentcorpout.rental.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentalSum that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentalSumVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal totalMny;

    private BigDecimal totalTaxMny;
}
