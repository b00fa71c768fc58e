package com.lorlalio.business.proequipmentcorpout.order.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of OutOrderDetail that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal receiveNumsSum;

    private Long orderId;

    private String unit;

    private String unitName;
}
