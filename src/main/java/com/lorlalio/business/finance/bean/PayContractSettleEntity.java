/*
 * Ties a pay application (payapplyId) to one settlement (settleId, settleCode, settleVersion) in
 * ejc_finance_pay_contract_settle. The controller's save endpoint rejects a settle row whose
 * earlier applications plus bodyApplyMny exceed settleMny when both are compared at two decimals.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_pay_contract_settle")
public class PayContractSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String settleCode;

    private Long payapplyId;

    private BigDecimal sumPayMny;

    private BigDecimal bodyApplyMny;

    private Long settleId;

    private BigDecimal bodyApplyMnyBeforeClose;

    private String settleVersion;

    private BigDecimal sumApplyMny;

    private BigDecimal settleMny;
}
