/*
 * Flattens an order header and one of its rows into a single export line, so an order with three
 * rows yields three lines that repeat billCode, billState and the other header fields. attrFlag,
 * claimType and signStatus are Strings here, unlike the entity's Integer columns, so a name can be
 * put in place of the number. The other coded fields keep their code next to a separate Name
 * field.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the out-warehouse order export (an order with one of its rows), with the names of its\ncodes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutWarehouseOrderExportVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String attrFlag;

    private Integer billState;

    private String billStateName;

    private String claimType;

    private String firstMaterialCategory;

    private String firstMaterialCategoryName;

    /**
     * The invoice type has its id and invoiceTypeName; the root category has only a name, with no
     * code field beside it.
     */
    private Long invoiceTypeId;

    private Long materialId;

    private Integer materialRequisitionBasis;

    private String materialRequisitionBasisName;

    private String secMaterialCategory;

    private String secMaterialCategoryName;

    private String signStatus;

    private String invoiceTypeName;

    private String materialRootCategoryName;

    private Date approveTime;

    private String billCode;

    private Long orgId;

    private Long promaterialId;

    /**
     * outWarehouseId and sort let the lines of one order be grouped and put back in row order.
     */
    private Long outWarehouseId;

    private Long sourceDetailId;

    private Long checkDetailId;

    private String materialCode;

    private String materialName;

    private String spec;

    private String unit;

    private BigDecimal num;

    private BigDecimal outNewNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal tax;

    private Integer sort;

    private String memo;

    private Long materialTypeId;

    private String def1;

    private String materialTypeName;

    private String model;
}
