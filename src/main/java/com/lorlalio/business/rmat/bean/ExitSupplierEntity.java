/*
 * Maps ejc_rmat_exit_supplier, one team's share of one exit material row. exitId ties the share to
 * the bill and exitDetailId to the row. The quantity appears in the base unit (num), the real unit
 * (realNum with realTransScale) and the rent unit (rentNum with rentTransScale), alongside the out
 * quantities.
 */
package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * The share of a labour team (supplier) in a material row of an exit, as the flow ledger reads it.
 */
@Data
@TableName("ejc_rmat_exit_supplier")
public class ExitSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long exitId;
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
