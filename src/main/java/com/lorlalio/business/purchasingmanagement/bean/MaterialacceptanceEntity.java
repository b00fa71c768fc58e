/*
 * Maps a material acceptance record to ejc_purchasingmanagement_materialacceptance. It keeps ids
 * of the purchase contract, contract material, supplier, organization and a sales reconciliation,
 * alongside name and bill code fields. It also holds quantity and money fields for totals, paid,
 * unpaid, invoiced, tax and amount. Money and rates are BigDecimal, so decimal values are held
 * exactly.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_materialacceptance")
public class MaterialacceptanceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer confirmStatus;

    /**
     * Paid and unpaid amounts, like received and unreceived invoices, are separate columns, and
     * this class derives none of them from totalAmount.
     */
    private BigDecimal amountPaid;

    private BigDecimal invoiceReceived;

    private BigDecimal totalAmount;

    private Long purchasecontractId;

    private BigDecimal acceptanceQuantity;

    private BigDecimal meetMoney;

    private BigDecimal amountNotPaid;

    private BigDecimal invoiceNotReceived;

    private Long supplierinfoId;

    private String supplierinfoName;

    private BigDecimal taxrate;

    private String purchasecontractBillCode;

    private Long purchasecontractMaterialId;

    private String purchasecontractMaterialName;

    private BigDecimal amount;

    private BigDecimal tax;

    private Date acceptanceDate;

    private Long orgId;

    private String orgName;

    private Integer isSign;

    private Integer acceptanceType;

    private Long salesreconciliationId;
}
