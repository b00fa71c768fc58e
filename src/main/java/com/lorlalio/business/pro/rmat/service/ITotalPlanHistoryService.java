/*
 * Declares the total plan history service: base CRUD plus one lookup that returns a history view
 * object for a change id.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.TotalPlanHistoryEntity;
import com.lorlalio.business.pro.rmat.vo.TotalPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁总计划版本表 服务类
 * </p>
 *
 */
public interface ITotalPlanHistoryService extends IBaseService<TotalPlanHistoryEntity> {

    TotalPlanHistoryVO queryDetailByChangeId(Long id);
}
