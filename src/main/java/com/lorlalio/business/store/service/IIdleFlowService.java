/*
 * Service contract for idle flow records, adding in/out store handling and its reversal to the
 * base CRUD operations.
 */
package com.lorlalio.business.store.service;

import com.lorlalio.business.store.bean.IdleFlowEntity;
import com.lorlalio.business.store.vo.IdleFlowVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 空闲分析流向信息
 */
public interface IIdleFlowService extends IBaseService<IdleFlowEntity>{
    /**
     * Applies in/out store moves for a batch of flow records.
     */
    CommonResponse<String> inOutStore(List<IdleFlowVO> flowVOS);

    /**
     * Reverses the in/out store operation linked to the given source ID.
     */
    CommonResponse<String> inOutStoreRollback(Long sourceId);
}
