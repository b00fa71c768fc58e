/*
 * One payment record in ejc_finance_pay_record, keyed by payapplyId. It holds applyMny and
 * thisPayMny, the paying account, the employee, the pay way, and contract, project, org, receiving
 * unit and applicant names stored beside their ids.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_finance_pay_record")
public class PayRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMny;

    private Long payapplyId;

    private String closed;

    private BigDecimal thisPayMny;

    private String applyType;

    private Date confirmTime;

    private Long orgId;

    private String orgName;

    private String billCode;

    private Long accountId;

    private String accountName;

    private String accountNum;

    private String accountBank;

    private String memo;

    private Long employeeId;

    private String employeeName;

    /**
     * Marked exist = false, so MyBatis-Plus skips it on insert, update and select. A plain entity
     * query leaves it null, and the grant lines have to be loaded and saved on their own.
     */
    @TableField(exist = false)
    private List<PayRecordSalaryGrantEntity> payRecordSalaryGrantList;

    private Long contractId;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long receiveUnitId;

    private String receiveUnitName;

    private Long applyUserId;

    private String applyUserName;

    private Date applyTime;

    private String feeType;

    private String explanation;

    /**
     * Integer here, while PayContractEntity and PaySporadicEntity declare contractType as Long.
     */
    private Integer contractType;

    private String payWay;

    private String payWayName;
}
