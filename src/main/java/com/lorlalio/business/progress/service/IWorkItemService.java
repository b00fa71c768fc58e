package com.lorlalio.business.progress.service;

import com.lorlalio.business.progress.bean.WorkItemEntity;
import com.lorlalio.business.progress.vo.WorkItemVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IWorkItemService extends IBaseService<WorkItemEntity> {

    /**
     * The work items of a stage, in their order.
     */
    List<WorkItemVO> queryStageDetail(Long stageId);

    /**
     * The work items of a stage that a reference offers, in their order.
     */
    List<WorkItemVO> detailRef(Long stageId);
}
