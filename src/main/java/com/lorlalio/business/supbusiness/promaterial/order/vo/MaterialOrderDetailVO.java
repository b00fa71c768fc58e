/*
 * Holds one line of a material order as a plain value object; Lombok generates its accessors,
 * toString, and an equals/hashCode that also call BaseVO's.
 */
package com.lorlalio.business.supbusiness.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料订单明细 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long orgId;
    private Long projectDepartmentId;
    private Long supplierId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String specification;
    private String unit;
    /**
     * None of the four quantity sums is derived from another inside this class, so
     * notShippedNumSum holds only what a caller sets.
     */
    private BigDecimal orderNumsSum;
    private BigDecimal receiveNumsSum;
    private BigDecimal deliverNumsSum;
    private BigDecimal notShippedNumSum;
    private String memo;
}
