package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentQuantitiesRecord that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentQuantitiesRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal quantitiesPrice;

    private Long recordId;

    private Long equipmentId;
}
