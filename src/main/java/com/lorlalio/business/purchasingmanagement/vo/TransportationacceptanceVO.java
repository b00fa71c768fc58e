/*
 * Flat view of a Transportationacceptance record, shaped like MaterialacceptanceVO but keyed to
 * shippers and a purchasecontractdetailId, with money as BigDecimal and boxed Integer status
 * codes.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class TransportationacceptanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal quantity;

    private BigDecimal tax;

    private Long purchasecontractdetailId;

    private BigDecimal totalAmount;

    private BigDecimal amountPaid;

    private BigDecimal invoiceReceived;

    /**
     * isSign, acceptanceType, billState and status are boxed Integers, and unboxing a null one
     * into an int throws NullPointerException.
     */
    private Integer isSign;

    private Integer acceptanceType;

    private Long salesreconciliationId;

    private Long shippersId;

    private String shippersName;

    /**
     * money, meetMoney, totalAmount and tax stand side by side, and this class computes none of
     * them from the others.
     */
    private BigDecimal money;

    private Long purchasecontractId;

    private String purchasecontractBillCode;

    private String purchasecontractMaterialName;

    private Date acceptanceDate;

    private Long orgId;

    private String orgName;

    private BigDecimal meetMoney;

    private BigDecimal amountNotPaid;

    private BigDecimal invoiceNotReceived;

    private Integer billState;

    private Integer status;

    private String billCode;
}
