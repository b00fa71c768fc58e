/*
 * Narrow view of ejc_income_contract with only the finish flag and taxed amount;
 * IncomeContractEntity maps the same table with many more columns.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 施工合同
 */
@Data
@TableName("ejc_income_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 是否已做竣工结算：1 是 */
    private Integer isFinish;

    private BigDecimal contractTaxMny;
}
