/*
 * Maps one row of ejc_prosub_record_clause, holding a clause's text with the record id it belongs
 * to and a source table id.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_record_clause")
public class RecordClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("src_table_id")
    private Long srcTableId;

    /**
     * The text is stored as a plain String, with no length or null check here.
     */
    @TableField("clause_content")
    private String clauseContent;

    @TableField("record_id")
    private Long recordId;
}
