/*
 * Flat Lombok row that repeats header fields from PurchasePlanVO (billCode, project, parentOrgId,
 * allOrgName, the special fields, prePurchaseType, planObject) beside line data such as material,
 * quantity, three BigDecimal tax prices and delivery details, so one row carries both levels;
 * errorMsg gives the row a place for a message.
 */
package com.lorlalio.business.procurement.plan.vo;

import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class PurchasePlanDetailRefVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String errorMsg;

    private String materialCode;

    private String materialAttribute;

    private String standardNumber;

    private String manufacturer;

    private BigDecimal num;

    private BigDecimal ctrlDetailTaxPrice;

    private BigDecimal preDetailTaxPrice;

    private BigDecimal bidDetailTaxPrice;

    private String purchasePlace;

    private String deliveryPlace;

    /**
     * Lombok's getter returns this stored Date itself, not a copy, so changing the returned Date
     * changes the bean.
     */
    private Date deliveryDate;

    private String supplierNames;

    private String memo;

    private String materialTypeCode;

    private String planObject;

    private String unitName;

    private String billCode;

    private String projectName;

    private Long projectId;

    private Long parentOrgId;

    private String allOrgName;

    private String specialType;

    private String specialCode;

    private Long specialId;

    private Integer specialMatter;

    private String prePurchaseType;

    private Long materialTypeId;

    private String materialTypeName;

    private Long materialId;

    private String materialName;

    private String spec;
}
