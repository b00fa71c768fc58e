/*
 * Holds one detail line of an income contract, where parentId, tid and tpid link lines into a
 * hierarchy and children holds a node's sub-lines. ContractDetailComparatorVo can order these
 * lines by code.
 */
package com.lorlalio.business.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * 收入合同分项明细，按 tid/tpid 成树
 */
@Data
public class IncomeContractDetailVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long parentId;

    private String tid;

    private String tpid;

    private String code;

    private Integer changeType;

    private List<IncomeContractDetailVo> children;
}
