/*
 * Lists the work items of one stage for the current tenant in ascending sort order and returns
 * them as WorkItemVO. The reference lookup delegates to the same query, so both return the same
 * list.
 */
package com.lorlalio.business.progress.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.progress.bean.WorkItemEntity;
import com.lorlalio.business.progress.mapper.WorkItemMapper;
import com.lorlalio.business.progress.service.IWorkItemService;
import com.lorlalio.business.progress.vo.WorkItemVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("workItemService")
public class WorkItemServiceImpl extends BaseServiceImpl<WorkItemMapper, WorkItemEntity> implements IWorkItemService {

    @Override
    public List<WorkItemVO> queryStageDetail(Long stageId) {
        LambdaQueryWrapper<WorkItemEntity> lambda = Wrappers.lambdaQuery();
        // The tenant id comes from the invocation context, so items of another tenant that share
        // the stageId are not returned.
        lambda.eq(WorkItemEntity::getStageId, stageId).eq(WorkItemEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .orderByAsc(WorkItemEntity::getSort);
        // BeanMapper copies each row into a WorkItemVO, keeping the order of the query.
        return BeanMapper.mapList(super.list(lambda), WorkItemVO.class);
    }

    @Override
    public List<WorkItemVO> detailRef(Long stageId) {
        // detailRef does no filtering of its own, so reference pickers see exactly what
        // queryStageDetail returns.
        return queryStageDetail(stageId);
    }
}
