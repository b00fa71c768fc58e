/*
 * Carries a stock figure for one material: storeNum, with rentNum and assistNum alongside. It also
 * holds store, organisation, material and two unit ids, a transScale and a deviationRate.
 */
package com.lorlalio.business.assist.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class StoreNumVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal assistNum;

    private BigDecimal deviationRate;

    private Long materialId;

    private Long orgId;

    private BigDecimal rentNum;

    private String sourceType;

    private Long storeId;

    private BigDecimal storeNum;

    private BigDecimal transScale;

    private Long unitId;

    private Long unitMId;
}
