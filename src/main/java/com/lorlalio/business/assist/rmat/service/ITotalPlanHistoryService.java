/*
 * Types the generic base service for total plan history entities and adds one lookup that returns
 * a history view by change id.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.TotalPlanHistoryEntity;
import com.lorlalio.business.assist.rmat.vo.TotalPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITotalPlanHistoryService extends IBaseService<TotalPlanHistoryEntity> {
    public TotalPlanHistoryVO queryDetailByChangeId(Long changeId);
}
