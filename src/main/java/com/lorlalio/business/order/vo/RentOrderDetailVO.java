package com.lorlalio.business.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String equipmentName;

    private BigDecimal deliverNumsSum;

    private BigDecimal receiveNumsSum;

    private BigDecimal orderNumsSum;
}
