/*
 * Gathers one store change: its flows and in/out type, the source and store ids, the ids to roll
 * back, straight-out flows, surplus rows and material prices.
 */
package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import java.util.List;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class StoreManageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<FlowVO> flowVOList;

    private InOutTypeEnum inOutTypeEnum;

    /**
     * This starts as false, so a request that never sets it keeps false.
     */
    private Boolean outEffectiveON = false;

    private Long sourceId;

    private List<Long> sourceIdsForRollBack;

    private Long storeId;

    private List<FlowVO> straightOutFlowVOList;

    private List<SurplusVO> surplusVOList;

    private List<UseMaterialPriceVO> useMaterialPriceVOList;
}
