package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PurchaseOrderDetail: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseOrderDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long requirePlanDetailId;
    private int rowIndex;
    private String billCode;
    private String departmentName;
    private String materialCode;
    private String materialName;
    private String memo;
    private String spec;
    private String model;
    private String def1;
    private String standardNo;
    private String unitName;
    private BigDecimal num;
    private BigDecimal surplusNums;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailTaxRate;
    private BigDecimal detailTax;
    private BigDecimal price;
    private BigDecimal money;
    private String sourceType;
    private String warnType;
    private Long purchaseOrderId;
    private PurchaseOrderVO purchaseOrderVO;
    private BigDecimal planSurplusNums;
    private BigDecimal detailTaxMny;
    private String exportRequirePlanDetailId;
}
