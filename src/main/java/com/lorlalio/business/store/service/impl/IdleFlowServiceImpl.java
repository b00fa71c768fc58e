/*
 * Stores and removes idle-analysis flows. inOutStore maps the incoming IdleFlowVO list to
 * IdleFlowEntity rows and inserts them in one batch, and inOutStoreRollback deletes rows by
 * source_id. Both run in a transaction rolled back on any Exception and answer with a fixed
 * success message.
 */
package com.lorlalio.business.store.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.store.bean.IdleFlowEntity;
import com.lorlalio.business.store.mapper.IdleFlowMapper;
import com.lorlalio.business.store.service.IIdleFlowService;
import com.lorlalio.business.store.vo.IdleFlowVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;

@Service("idleFlowService")
public class IdleFlowServiceImpl extends BaseServiceImpl<IdleFlowMapper, IdleFlowEntity> implements IIdleFlowService {

    /** 盘活上下架：每条流水记一行。 */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> inOutStore(List<IdleFlowVO> flowVOS) {
        // The rows are inserted as given; unlike FlowServiceImpl.inOutStore, this method fills in
        // no ids, types or defaults.
        saveBatch(BeanMapper.mapList(flowVOS, IdleFlowEntity.class));
        return CommonResponse.success("操作成功！");
    }

    /** 逆向：删除来源单据的全部流水。 */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> inOutStoreRollback(Long sourceId) {
        // Matches on the raw column name source_id, which must stay in step with the column of
        // IdleFlowEntity.sourceId.
        remove(new QueryWrapper<IdleFlowEntity>().eq("source_id", sourceId));
        return CommonResponse.success("操作成功！");
    }
}
