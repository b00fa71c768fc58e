/*
 * One clause row of a contract change: clauseContent beside beforeChangeClauseContent, linked by
 * contractId, changeId and srcTblId, and listed by both the change VO and the compare VO.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract change: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractChangeClauseVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String clauseContent;

    private Long changeId;

    private Long srcTblId;

    private String changeType;

    private String beforeChangeClauseContent;
}
