/*
 * Carries one row of a payment request report, mostly as Strings: ids, codes and names of the org,
 * project, supplier and contract. It also has two Date fields, a Long payer id and an Integer
 * strategyType.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

@Data
public class RequestPaymentReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String paymentMethod;

    private String cashOutPaymentCode;

    private String cashOutOrgId;

    private String cashOutOrgName;

    private String cashOutPaymentId;

    private String cashOutProjectId;

    private String cashOutProjectCode;

    private String cashOutProjectName;

    private String cashOutSupplierId;

    private String cashOutSupplierCode;

    private String cashOutSupplierName;

    private String cashOutContractId;

    private String cashOutContractCode;

    private String cashOutContractName;

    /**
     * Amounts in this class are Strings, not BigDecimals, so any arithmetic must parse them first,
     * and a non-numeric value fails there.
     */
    private String cashOutContractAmount;

    private String cashOutLaborServiceName;

    private Date cashOutApproveTime;

    private String cashOutApplyPaymentAmount;

    private String cashOutFeeKind;

    private String cashOutFeeKindName;

    private Date cashOutReportPaymentTime;

    private String cashOutUrgentReason;

    private Long cashOutPayerId;

    private String cashOutPayerName;

    private String managerRemark;

    private String fkfs;

    private Integer strategyType;

    private String fanBadge;

    private String payOrNot;
}
