/*
 * Carries one sporadic pay apply: its header values, display names, and child lists of stock,
 * other, invoice, equipment record, salary, summary and oddjob lines, plus pay records. Many
 * values come as an id and name pair, such as projectId/projectName, orgId/orgName,
 * supplierId/supplierName, subjectId/subjectName and employeeId/employeeName. Two amounts also
 * have String twins, applyMnyCn and payMnyCn, beside their BigDecimal fields. Nothing here
 * computes or checks any value, so whoever fills the object must keep the pairs and totals
 * consistent. Lombok's @Data makes equals and hashCode compare only the fields declared here, not
 * those of BaseVO.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.List;

@Data
public class PaySporadicVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMnyBeforeClose;

    private BigDecimal unpaidMny;

    private String applyMnyCn;

    private Date approveTime;

    private BigDecimal payMny;

    private Integer payStatus;

    private BigDecimal applyMny;

    private Integer billState;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Integer sporadicPaymentType;

    /**
     * Holds several ids and their names in single Strings, not in lists.
     */
    private String otherCostTypeIds;

    private String otherCostTypeNames;

    private String inputFlag;

    private String proportionFlag;

    private String relationFlag;

    private Integer receiveInvoiceFlag;

    private String dependOnProject;

    private Long subjectId;

    private Date applyTime;

    private Integer salaryFlag;

    private String billCode;

    private Long supplierId;

    /**
     * closeFlag and closed are separate Boolean fields, and each can also stay null when unset.
     */
    private Boolean closeFlag;

    private String closeState;

    private Date closeTime;

    private String closeUser;

    private Long applyUserId;

    private String applyUserName;

    private String payReason;

    private String applyType;

    private String supplierName;

    private Date confirmTime;

    private List<PaySporadicStockVO> stockVOList;

    private List<PaySporadicOtherVO> otherVOList;

    private List<PayInvoiceVO> invoiceVOList;

    private List<PaySporadicEquipmentRecordVO> equipmentRecordList;

    private List<PaySporadicSalaryVO> sporadicSalaryList;

    private List<PaySporadicSummaryVO> sporadicSummaryList;

    private List<PaySporadicOddjobVO> sporadicOddjobList;

    /**
     * The nested ProjectFinanceVO has its own proSurplusApplyMny, separate from the field of that
     * name declared below.
     */
    private ProjectFinanceVO projectFinanceVO;

    private List<PayRecordVO> recordList;

    private String sporadicPaymentTypeName;

    /**
     * The values are untyped Objects, so readers must cast them.
     */
    private Map<String, Object> customField;

    private String subjectName;

    private BigDecimal proSurplusApplyMny;

    private String payMnyCn;

    private String billStateName;

    private Long employeeId;

    private String employeeName;

    private String payAccountName;

    private String payAccountNum;

    private String payAccountBank;

    private Long contractType;

    private Long feeType;

    private String accountNum;

    private Boolean closed;
}
