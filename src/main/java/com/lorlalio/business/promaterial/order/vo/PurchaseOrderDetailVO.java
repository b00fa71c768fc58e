package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资采购订单明细: the fields its callers read and set; planSurplusNums is what is left to order of
 * its material plan row.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseOrderDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long purchaseOrderId;
    private Long orgId;
    private String sourceType;
    private Long requirePlanDetailId;
    private String exportRequirePlanDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String model;
    private String def1;
    private String standardNo;
    private String unitName;
    private BigDecimal num;
    private BigDecimal occupyNums;
    private BigDecimal surplusNums;
    private BigDecimal planSurplusNums;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailTaxRate;
    private BigDecimal detailTaxMny;
    private BigDecimal detailTax;
    private BigDecimal price;
    private BigDecimal money;
    private String memo;
    /** the import's order code and department, and its row number and messages */
    private String billCode;
    private String departmentName;
    private Integer rowIndex;
    private String warnType;
    private PurchaseOrderVO purchaseOrderVO;
}
