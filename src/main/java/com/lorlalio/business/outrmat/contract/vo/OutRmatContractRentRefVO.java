/*
 * Data object describing a rented material line. It holds the material and its type, the rent
 * calculation type code and name, a quantity with its remaining amount, and two unit pairs. No
 * shown code sets or reads it.
 */
package com.lorlalio.business.outrmat.contract.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractRentRefVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal count;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private Long materialTypeId;

    private String materialTypeName;

    private String rentCalculationType;

    private String spec;

    private Long unitId;

    /**
     * The second unit pair is stored next to transScale, deviationRate and surplusM. No shown code
     * computes any of these from the others.
     */
    private Long unitMId;

    private String unitMName;

    private String unitName;

    private BigDecimal deviationRate;

    private String rentCalculationTypeName;

    private BigDecimal surplusCount;

    private BigDecimal surplusM;

    private BigDecimal transScale;
}
