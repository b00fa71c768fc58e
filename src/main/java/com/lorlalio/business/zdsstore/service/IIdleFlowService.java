/*
 * Service contract for idle-material flow records that adds a batch in/out step and a rollback for
 * it.
 */
package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.store.bean.IdleFlowEntity;
import com.lorlalio.business.store.vo.IdleFlowVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName zds_idle_flow
 * @Description 闲置物资台账流水服务接口
 * @Tips
 */
public interface IIdleFlowService extends IBaseService<IdleFlowEntity> {

    CommonResponse<String> inOutStore(List<IdleFlowVO> idleFlowVODos);

    /**
     * The rollback works on a single flow id, while inOutStore takes a list of VOs.
     */
    CommonResponse<String> inOutStoreRollback(Long flowId);
}
