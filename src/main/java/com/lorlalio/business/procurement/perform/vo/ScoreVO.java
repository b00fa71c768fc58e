/*
 * Holds the scoreStatus and billState of a score record under an approveId; CollectVO keeps these
 * in scoreVOList.
 */
package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ScoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long approveId;

    private Integer scoreStatus;

    private Integer billState;




}
