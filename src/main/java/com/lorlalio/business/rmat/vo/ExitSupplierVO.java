/*
 * Holds one labour team's share of an exit-bill material row. It repeats the row's material and
 * unit fields so that a share can be read on its own. ExitDetailVO.exitSupplierList holds these
 * shares.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The share of a labour team in a material row of an exit bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExitSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long exitId;
    /**
     * Points at the material row in whose exitSupplierList this share sits.
     */
    private Long exitDetailId;
    private Long supplierId;
    private String supplierName;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialSourceId;
    private String spec;
    private Long unitId;
    private String unitName;
    /**
     * num is the quantity in the unitId unit. realNum and rentNum hold the same share in the real
     * and rent units, with their scales beside them.
     */
    private BigDecimal num;
    private Long realUnitId;
    private String realUnitName;
    private BigDecimal realNum;
    private BigDecimal realTransScale;
    private Long rentUnitId;
    private String rentUnitName;
    private BigDecimal rentNum;
    private BigDecimal rentTransScale;
    private BigDecimal realOutNum;
    private BigDecimal rentOutNum;
}
