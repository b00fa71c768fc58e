/*
 * Builds new FlowVO lines with a fresh IdWorker id and the type, flag and constant name of an
 * InOutTypeEnum. Because the type is already set, FlowServiceImpl.inOutStore keeps it and fills
 * only a null store or source from the header.
 */
package com.lorlalio.business.store.util;

import com.lorlalio.business.store.consts.InOutTypeEnum;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.support.idworker.util.IdWorker;

/**
 * Helpers for the store service's bookings.
 */
public class StoreManageUtil {

    private StoreManageUtil() {
    }

    /** 一条新的流水：类型、出入库标识与生效状态 */
    public static FlowVO getFlowVO(InOutTypeEnum inOutTypeEnum, int effectiveState) {
        FlowVO flowVO = new FlowVO();
        flowVO.setId(IdWorker.getId());
        flowVO.setInOutType(inOutTypeEnum.getInOutType());
        flowVO.setInOutTypeName(inOutTypeEnum.name());
        flowVO.setInOutFlag(inOutTypeEnum.getInOutFlag());
        flowVO.setEffectiveState(effectiveState);
        return flowVO;
    }
}
