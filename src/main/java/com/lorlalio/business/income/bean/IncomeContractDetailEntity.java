/*
 * Row of ejc_income_contract_detail in a contract's item tree. It is linked to its parent both by
 * parentId and by the tid/tpid pair, and also carries a code and a change type.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 收入合同分项明细
 */
@Data
@TableName("ejc_income_contract_detail")
public class IncomeContractDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long parentId;

    /** 树的标识与上级标识 */
    private String tid;

    private String tpid;

    private String code;

    /** 变更类型：0 合同签订 */
    private Integer changeType;
}
