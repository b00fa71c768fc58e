/*
 * Carries one flattened row that joins an order header (id, code, creation time, project, org,
 * supplier, contract) with one material line. The line part holds the material and category,
 * property text, unit, quantity, tax-inclusive price and amount, and the quantities delivered and
 * accepted. It implements Serializable directly instead of extending BaseVO, so it has none of
 * BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 物资台账: a purchase order line with its order, as purchaseAnalysis/queryOrderList lists it.
 */
@Data
public class OrderQueryVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private String billCode;
    private Date createTime;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private String supplierName;
    private String contractName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeName;
    private String propertyValue;
    private String detailUnitName;
    private BigDecimal detailNum;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailTaxMny;
    private BigDecimal deliveredNum;
    private BigDecimal acceptedNum;
}
