/*
 * Holds one row of table ejc_equipment_purchase_record_clause. It stores the record, contract and
 * contract clause ids that the row links, plus a clause name and content. MyBatis-Plus binds each
 * field to a column through @TableField, and any other columns come from BaseEntity.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * This table name and the column values below must match the database schema, because MyBatis-Plus
 * builds its SQL from them.
 */
@TableName("ejc_equipment_purchase_record_clause")
public class PurchaseRecordClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 2779265683222439571L;

    /**
     * All three ids are boxed Long, so an id that was never set stays null rather than 0.
     */
    @TableField(value = "record_id")
    private Long recordId;

    @TableField(value = "contract_clause_id")
    private Long contractClauseId;

    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "clause_name")
    private String clauseName;

    @TableField(value = "clause_content")
    private String clauseContent;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getContractClauseId() {
        return contractClauseId;
    }

    public void setContractClauseId(Long contractClauseId) {
        this.contractClauseId = contractClauseId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getClauseName() {
        return clauseName;
    }

    public void setClauseName(String clauseName) {
        this.clauseName = clauseName;
    }

    public String getClauseContent() {
        return clauseContent;
    }

    public void setClauseContent(String clauseContent) {
        this.clauseContent = clauseContent;
    }
}
