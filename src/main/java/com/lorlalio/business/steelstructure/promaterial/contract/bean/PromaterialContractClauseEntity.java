/*
 * Maps one row of ejc_promaterial_contract_clause with MyBatis-Plus; PromaterialContractEntity
 * collects these rows in contractClauseList through the contractId value below.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Clause row of a steel material contract: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_clause")
public class PromaterialContractClauseEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * The parent key that pidName = "contractId" on the contract's clause list refers to.
     */
    @TableField("contract_id")
    private Long contractId;

    @TableField("clause_content")
    private String clauseContent;
}
