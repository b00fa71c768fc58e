package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报销单明细: a line of an expense account (pid), the purchase plan line it buys (materialSerialNo) and how much
 * of it is accepted.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_expense_account_detail")
public class ExpenseAccountDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    /** the ERP id of the line, and of its account */
    private String sourceDetailId;
    private String sourceId;
    private String materialSerialNo;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private String productCode;
    private Long detailUnitId;
    private String detailUnitName;
    private Long brandId;
    private String brandName;
    private String brandSid;
    private BigDecimal sumpoint;
    private BigDecimal purchaseNum;
    private BigDecimal acceptedNum;
    private BigDecimal detailPrice;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailMny;
    private BigDecimal detailTaxMny;
    private String memo;
}
