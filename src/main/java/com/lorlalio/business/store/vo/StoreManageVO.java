package com.lorlalio.business.store.vo;

import com.lorlalio.business.store.consts.InOutTypeEnum;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A booking for the store service's stock management (IStoreManageApi): the flows of one source
 * bill into or out of a store, or the source bills whose flows are rolled back.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StoreManageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long storeId;
    private Long sourceId;
    private List<Long> sourceIdsForRollBack;
    private InOutTypeEnum inOutTypeEnum;
    private Boolean outEffectiveON;
    private List<FlowVO> flowVOList;
}
