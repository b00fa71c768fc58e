/*
 * Maps one row of the ejc_other_contract_clause table, a clause name and content linked to a
 * contract by contractId and to an org by orgId.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 其他支出合同的条款
 */
@Data
@TableName("ejc_other_contract_clause")
public class OtherContractClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String clauseName;

    private String clauseContent;
}
