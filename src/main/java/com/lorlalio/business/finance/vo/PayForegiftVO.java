/*
 * PayForegift application bill: contract, project and payee context, applied, paid, unpaid,
 * returned and remaining-return amounts, plan time, bill and pay states, and three child lists.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class PayForegiftVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billStateName;

    private BigDecimal unpaidMny;

    private Date approveTime;

    private BigDecimal payMny;

    private Integer payStatus;

    private Integer receiveInvoiceFlag;

    private BigDecimal returnMny;

    /**
     * Stored as given; nothing here derives it from applyMny or returnMny.
     */
    private BigDecimal surplusReturnMny;

    private Long contractId;

    private Long orgId;

    private Date applyTime;

    private BigDecimal applyMny;

    private Date planTime;

    private Integer billState;

    private String billCode;

    private String contractName;

    private Integer contractType;

    private Long projectId;

    private String projectName;

    private String orgName;

    private Long applyUserId;

    private String applyUserName;

    private Long receiveUnitId;

    private String receiveUnitName;

    /**
     * Boolean wrapper, so null is possible besides true and false.
     */
    private Boolean manageFlag;

    private Integer contractVersion;

    /**
     * recordVOList holds PayForegiftRecordVO return records while recordList holds PayRecordVO
     * payment records; the similar names point to different types.
     */
    private List<PayForegiftRecordVO> recordVOList;

    private List<PayForegiftPlanVO> planVOList;

    private List<PayRecordVO> recordList;

    private String payMnyCn;

    private Long feeType;
}
