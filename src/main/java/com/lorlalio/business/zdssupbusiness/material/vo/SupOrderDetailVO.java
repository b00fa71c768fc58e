/*
 * Carries one line of a supplier order: the material's code and name, the order's id, a source id,
 * and five BigDecimal quantities. Lombok's @Data makes the accessors, and equality also weighs the
 * superclass's fields because callSuper is true.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * The page's and the far side's view of SupOrderDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal acceptedNum;

    private BigDecimal deliveredNum;

    private BigDecimal deliveryingNum;

    private BigDecimal detailNum;

    private BigDecimal handAcceptNum;

    private String materialCode;

    private String materialName;

    private Long orderId;

    private String sourceId;
}
