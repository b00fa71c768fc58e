/*
 * Maps one row of ejc_prosub_contract_clause with Lombok-generated accessors: the clause text, the
 * contractId that ContractEntity's clauseList names as pidName, and a changeBid column.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_contract_clause")
public class ContractClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_bid")
    private Long changeBid;

    @TableField("contract_id")
    private Long contractId;

    @TableField("clause_content")
    private String clauseContent;
}
