/*
 * Per-worker salary line under a payment application: worker identity, team, work type, bank
 * details, month, and payable, applied and paid amounts.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayContractSummaryVO extends BaseVO {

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

    /**
     * An Integer code with its label in workTypeName; the two are set independently.
     */
    private Integer workType;

    private String workTypeName;

    private String bankCard;

    private String bankName;

    private BigDecimal shouldSalaryMny;
}
