/*
 * Reported payment row: payment, contract, supplier, project and organization ids, codes and
 * names, contract and applied amounts, fee kind, payment state, approval and reported payment
 * times, employee and strategy type.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayReportedVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String paymentMethod;

    private String paymentCode;

    private String billCode;

    private Long orgId;

    private Long paymentId;

    private Long projectId;

    private Long supplierId;

    private Long contractId;

    private BigDecimal contractMny;

    private BigDecimal applyMny;

    private String feeKind;

    /**
     * Integer code kept beside the string payOrNot; neither is validated here.
     */
    private Integer paymentState;

    private String managerRemark;

    private String orgName;

    private String projectCode;

    private String projectName;

    private String supplierCode;

    private String supplierName;

    private String contractCode;

    private String contractName;

    private String productName;

    private Date approveTime;

    private String feeKindName;

    private Date reportedPaymentTime;

    private String reason;

    private Long employeeId;

    private String employeeName;

    /**
     * A plain string kept separately from paymentMethod; nothing here relates the two.
     */
    private String fkfs;

    private Integer strategyType;

    private String fanBadge;

    private String payOrNot;

}
