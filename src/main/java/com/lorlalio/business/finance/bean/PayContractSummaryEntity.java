/*
 * Per-worker salary line in ejc_finance_pay_contract_summary, keyed by payapplyId and workerId,
 * with salaryMonth, team, work type, bank card and the amounts shouldSalaryMny, applyMny and
 * payMny. Every column here also appears on PayRecordSalaryGrantEntity.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_pay_contract_summary")
public class PayContractSummaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMny;

    private Long payapplyId;

    private BigDecimal payMny;

    private String salaryMonth;

    private Long workerId;

    private String workerName;

    private String sex;

    private String phone;

    private String idCard;

    private Long teamId;

    private String teamName;

    private Integer workType;

    private String workTypeName;

    private String bankCard;

    private String bankName;

    private BigDecimal shouldSalaryMny;
}
