package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of an order as it is pushed to the suppliers' side (its SupOrderDetailVO reads these).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long materialTypeId;
    private String materialCode;
    private String materialName;
    private String sourceId;
    private BigDecimal detailNum;
    private BigDecimal deliveredNum;
    private BigDecimal acceptedNum;
    private BigDecimal handAcceptNum;
}
