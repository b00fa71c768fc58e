/*
 * Saves and removes flow rows in bulk. inOutStore maps each VO to an entity and saves them all in
 * one batch. inOutStoreRollback deletes rows by source id. Both run in a transaction that rolls
 * back on any exception, so a failure leaves no partial batch.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.store.bean.IdleFlowEntity;
import com.lorlalio.business.store.vo.IdleFlowVO;
import com.lorlalio.business.zdsstore.mapper.IdleFlowMapper;
import com.lorlalio.business.zdsstore.service.IIdleFlowService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 闲置物资台账流水：每条流水记一行，回滚删除来源单据的流水。
 */
@Service("idleFlowService")
public class IdleFlowServiceImpl extends BaseServiceImpl<IdleFlowMapper, IdleFlowEntity> implements IIdleFlowService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> inOutStore(List<IdleFlowVO> idleFlowVODos) {
        saveBatch(BeanMapper.mapList(idleFlowVODos, IdleFlowEntity.class));
        return CommonResponse.success("操作成功！");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> inOutStoreRollback(Long flowId) {
        // The argument is matched against source_id, not the row id, so one call removes every
        // flow row written for that source. Success is reported even when no row matches.
        remove(new QueryWrapper<IdleFlowEntity>().eq("source_id", flowId));
        return CommonResponse.success("操作成功！");
    }
}
