/*
 * Maps one row of the ejc_other_contract_clause_history table, holding a clause name and content
 * linked to a contract by contractId and to an org by orgId.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 其他支出合同条款的历史
 */
@Data
@TableName("ejc_other_contract_clause_history")
public class OtherContractClauseHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String clauseName;

    private String clauseContent;
}
