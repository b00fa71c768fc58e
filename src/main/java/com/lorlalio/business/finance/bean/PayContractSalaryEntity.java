/*
 * Row of ejc_finance_pay_contract_salary that holds applyMny for one payapplyId and salaryId pair,
 * with Lombok-generated accessors.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_pay_contract_salary")
public class PayContractSalaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMny;

    private Long payapplyId;

    private Long salaryId;
}
