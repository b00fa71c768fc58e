/*
 * Carries one check row linked to its check and to a delivery and delivery row, with checkNumsSum
 * as a BigDecimal. Lombok compares BaseVO's fields too.
 */
package com.lorlalio.business.assist.material.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialCheckDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long checkId;

    private BigDecimal checkNumsSum;

    private Long deliveryDetailId;

    private Long deliveryId;
}
