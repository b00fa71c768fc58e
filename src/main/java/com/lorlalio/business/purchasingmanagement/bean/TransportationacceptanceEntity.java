/*
 * Maps a transportation acceptance in ejc_purchasingmanagement_transportationacceptance. It links
 * a purchase contract and contract detail, a shipper, an organization and a sales reconciliation
 * by id, with name and bill code fields. It holds quantity, tax and money, and paid, unpaid,
 * invoiced and uninvoiced totals, plus state, sign and acceptance type flags.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_transportationacceptance")
public class TransportationacceptanceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private BigDecimal amountPaid;

    private BigDecimal invoiceReceived;

    private BigDecimal totalAmount;

    private Integer status;

    private Long purchasecontractId;

    private String billCode;

    private BigDecimal amountNotPaid;

    private BigDecimal invoiceNotReceived;

    private BigDecimal meetMoney;

    private Long shippersId;

    private String shippersName;

    private BigDecimal quantity;

    private BigDecimal tax;

    private BigDecimal money;

    private String purchasecontractBillCode;

    private Long purchasecontractdetailId;

    private String purchasecontractMaterialName;

    private Date acceptanceDate;

    private Long orgId;

    private String orgName;

    private Integer isSign;

    private Integer acceptanceType;

    private Long salesreconciliationId;
}
