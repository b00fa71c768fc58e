/*
 * Maps one snapshot clause row of ejc_promaterial_contract_record_clause;
 * PromaterialContractRecordEntity's clause list finds these rows by recordId, not by contractId.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Clause row of a steel material contract snapshot: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_record_clause")
public class PromaterialContractRecordClauseEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("clause_content")
    private String clauseContent;

    @TableField("record_id")
    private Long recordId;

    /**
     * A Long id column next to record_id and src_tbl_id. None of the three is filled or checked by
     * this class.
     */
    @TableField("contract_clause_id")
    private Long contractClauseId;

    @TableField("src_tbl_id")
    private Long srcTblId;
}
