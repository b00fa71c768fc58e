/*
 * Holds one material row of an exit bill, with its quantities kept in three units: unit, rent unit
 * and real unit. Each unit has its own id and name, and the rent and real units also carry a
 * scale. These rows nest in ExitVO.exitDetail, and each row nests its labour-team shares.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material row of an exit bill with the labour teams it is split over.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExitDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * exitId is a Long here, while ExitDetailGFVO keeps exitId as text.
     */
    private Long exitId;
    private Long contractDetailId;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialSourceId;
    private String spec;
    private Long unitId;
    private String unitName;
    private Long rentUnitId;
    private String rentUnitName;
    private BigDecimal rentTransScale;
    private Long realUnitId;
    private String realUnitName;
    private BigDecimal realTransScale;
    private String state;
    private Date stopDate;
    private BigDecimal applyNums;
    private BigDecimal exitNums;
    private BigDecimal exitNumsSum;
    private BigDecimal rentNum;
    private BigDecimal rentExitNum;
    private BigDecimal realExitNum;
    private BigDecimal rentOutNum;
    private BigDecimal realOutNum;
    private String def1;
    private String def2;
    private String def3;
    private String def4;
    private String def5;
    private String memo;
    /**
     * Each share points back to this row through ExitSupplierVO.exitDetailId. Nothing in this
     * class keeps the shares' quantities equal to the row's own numbers.
     */
    private List<ExitSupplierVO> exitSupplierList;
}
