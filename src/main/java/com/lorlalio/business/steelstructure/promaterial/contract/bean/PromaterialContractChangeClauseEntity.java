/*
 * Maps one row of ejc_promaterial_contract_change_clause through MyBatis-Plus, binding each field
 * to its column with @TableField. Lombok generates the accessors, and equals and hashCode include
 * BaseEntity's fields. The row links to its change by changeId and to its contract by contractId.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Clause row of a steel material contract change: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_change_clause")
public class PromaterialContractChangeClauseEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("clause_content")
    private String clauseContent;

    @TableField("change_id")
    private Long changeId;

    @TableField("src_tbl_id")
    private Long srcTblId;

    @TableField("change_type")
    private String changeType;

    /**
     * Holds the clause text from before the change, alongside clauseContent.
     */
    @TableField("before_change_clause_content")
    private String beforeChangeClauseContent;
}
