package com.lorlalio.business.zdsmaterial.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A price a material contract gave a material (one row a contract line): the history the price
 * library shows beside new prices and checks them against.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_price_history")
public class PriceHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long orgId;
    private Long projectDepartmentId;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String unitName;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private Date signDate;
}
