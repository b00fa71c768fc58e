/*
 * Carries a detail row to and from the pages. It holds every entity column plus alreadyNum and
 * collectionNum, which have no column in the detail table and so must be filled by whoever builds
 * the bean.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库单明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutWarehouseOrderDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long outWarehouseId;
    private Long sourceDetailId;
    private Long checkDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String unit;
    private String firstMaterialCategory;
    private String secMaterialCategory;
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

    /**
     * Not persisted: copying this bean into OutWarehouseOrderDetailEntity drops both quantities.
     */
    private BigDecimal alreadyNum;

    private BigDecimal collectionNum;

    private Long invoiceTypeId;

    private String def1;

    private Long materialTypeId;

    private String materialTypeName;

    private String model;
}
