/*
 * Service contract for TaskEntity: adds a paged query driven by QueryParam, saveOrgId taking and
 * returning a WorkEntity, and a no-argument update method that returns nothing.
 */
package com.lorlalio.business.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.bean.TaskEntity;
import com.lorlalio.business.bean.WorkEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITaskService extends IBaseService<TaskEntity> {

    IPage<TaskEntity> queryMyList(QueryParam param);

    WorkEntity saveOrgId(WorkEntity workEntity);

    void updateWorkHisOrgIdAndOrgName();
}
