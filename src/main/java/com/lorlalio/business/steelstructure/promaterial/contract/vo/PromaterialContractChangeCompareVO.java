/*
 * Groups the five kinds of change rows of one contract, the same row types and list names that
 * PromaterialContractChangeVO carries, without that bill's header fields.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract change: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractChangeCompareVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    /**
     * Integer, the same type as PromaterialContractVO.contractType, whose value pushContract
     * compares with 混凝土's code.
     */
    private Integer contractType;

    private List<PromaterialContractChangeDetailVO> contractDetailList;

    private List<PromaterialContractChangeFeeVO> contractFeeList;

    private List<PromaterialContractChangeClauseVO> contractClauseList;

    private List<PromaterialContractChangeStageVO> contractStageList;

    private List<PromaterialContractChangeAdmixtureVO> contractAdmixtureList;
}
