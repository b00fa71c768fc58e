/*
 * Links a salary record to a payment application, with the amount applied for that salary.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayContractSalaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMny;

    private Long payapplyId;

    private Long salaryId;
}
