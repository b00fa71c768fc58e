/*
 * Maps a clause row of ejc_laborsub_contract_clause. Its contractId is the property that
 * ContractEntity's clauseList names as pidName, which ties each clause to one contract, and
 * changeBid is a second Long link kept alongside.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

/**
 * 合同条款 (ejc_laborsub_contract_clause).
 */
@Getter
@Setter
@TableName("ejc_laborsub_contract_clause")
public class ContractClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("clause_content")
    private String clauseContent;

    @TableField("contract_id")
    private Long contractId;

    @TableField("change_bid")
    private Long changeBid;
}
