/*
 * Flat view of a Materialacceptance record: quantities and money as BigDecimal, ids paired with
 * display names or bill codes, and boxed Integer status codes.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class MaterialacceptanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal acceptanceQuantity;

    private BigDecimal tax;

    private BigDecimal amountPaid;

    private BigDecimal totalAmount;

    private BigDecimal meetMoney;

    private BigDecimal invoiceReceived;

    /**
     * This field, acceptanceType, billState and confirmStatus are boxed Integers that may be null;
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer isSign;

    private Integer acceptanceType;

    private Long salesreconciliationId;

    private Long supplierinfoId;

    private String supplierinfoName;

    /**
     * taxrate sits beside tax, amount and totalAmount, and no code in this class derives one from
     * the others.
     */
    private BigDecimal taxrate;

    private Long purchasecontractId;

    private String purchasecontractBillCode;

    private Long purchasecontractMaterialId;

    private String purchasecontractMaterialName;

    private BigDecimal amount;

    private Date acceptanceDate;

    private Long orgId;

    private String orgName;

    private BigDecimal amountNotPaid;

    private BigDecimal invoiceNotReceived;

    private String billCode;

    private Integer billState;

    private Integer confirmStatus;
}
