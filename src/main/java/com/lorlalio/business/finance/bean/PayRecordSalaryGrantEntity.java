/*
 * Per-worker salary grant line in ejc_finance_pay_record_salary_grant, linked by payapplyId and
 * salarySummaryId; PayRecordEntity holds a list of these in a non-column field. Besides the worker
 * and bank columns it shares with PayContractSummaryEntity, it records payMny, payTime, ackFlag,
 * errorMessage and source, plus supplier, contract, org, project and payRatio.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_pay_record_salary_grant")
public class PayRecordSalaryGrantEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String supplierName;

    private Long salarySummaryId;

    private BigDecimal payMny;

    private Long payapplyId;

    private BigDecimal applyMny;

    private String memo;

    private String billCode;

    private Integer ackFlag;

    private Date payTime;

    private Integer source;

    private String workerName;

    private String idCard;

    private String bankCard;

    private String errorMessage;

    private String salaryMonth;

    private Long workerId;

    private String sex;

    private String phone;

    private Long teamId;

    private String teamName;

    private Integer workType;

    private String workTypeName;

    private String bankName;

    private BigDecimal shouldSalaryMny;

    private Long contractId;

    private String contractName;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long supplierId;

    private BigDecimal payRatio;
}
