/*
 * Maps one row of ejc_laborsub_contract_change_clause. Each row ties a clause's text to a change
 * through changeId.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

/**
 * 变更条款 (ejc_laborsub_contract_change_clause).
 */
@Getter
@Setter
@TableName("ejc_laborsub_contract_change_clause")
public class ChangeClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("clause_content")
    private String clauseContent;

    /**
     * Holds the change's id only, with no object link, so loading the change takes a separate
     * query.
     */
    @TableField("change_id")
    private Long changeId;
}
