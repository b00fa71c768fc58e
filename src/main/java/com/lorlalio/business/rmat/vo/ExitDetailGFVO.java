/*
 * Holds one exit-bill material row as plain Serializable data outside the BaseVO hierarchy.
 * ExitGFVO.exitDetailList carries these rows to the suppliers' system.
 */
package com.lorlalio.business.rmat.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A material row of an exit bill as the suppliers' system takes it.
 */
@Data
public class ExitDetailGFVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String exitId;
    private Long materialId;
    private String materialCode;
    private String materialTypeName;
    private String materialName;
    private String spec;
    /**
     * This field is called unit here but unitName in ExitDetailVO, so a copy that matches property
     * names leaves it null.
     */
    private String unit;
    /**
     * stopDate is text here but a Date in ExitDetailVO, so copying between the two needs a
     * conversion.
     */
    private String stopDate;
    private String def1;
    private String def2;
    private String def3;
    private String def4;
    private String def5;
    private String memo;
    private BigDecimal applyNums;
    private BigDecimal exitNums;
    private BigDecimal exitNumsSum;
    private String rentUnitName;
    private BigDecimal rentNum;
    private BigDecimal rentExitNum;
    private BigDecimal realExitNum;
    private BigDecimal rentOutNum;
    private BigDecimal realOutNum;
}
