/*
 * Holds one equipment line of a rent order with three quantity totals. Lombok generates the
 * accessors, and its equality also includes the BaseVO fields.
 */
package com.lorlalio.business.proequipmentcorprent.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentOrderDetail that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String equipmentName;

    /**
     * The totals may be null, because nothing in this class fills them.
     */
    private BigDecimal deliverNumsSum;

    private BigDecimal receiveNumsSum;

    private BigDecimal orderNumsSum;
}
