/*
 * Maps ejc_prosub_change_clause: one clause change, holding the clause text and its before text, a
 * change type, and the ids in changeId and srcTblId.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_change_clause")
public class ChangeClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("src_tbl_id")
    private Long srcTblId;

    @TableField("clause_content")
    private String clauseContent;

    @TableField("before_clause_content")
    private String beforeClauseContent;

    /**
     * A free String, not an enum, so nothing here limits its values.
     */
    @TableField("change_type")
    private String changeType;

    @TableField("change_id")
    private Long changeId;
}
