/*
 * Service contract for RecordBudgetEntity that adds only a detail lookup returning RecordBudgetVO
 * by id.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.RecordBudgetEntity;
import com.lorlalio.business.budget.vo.RecordBudgetVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 造价备案预算表服务接口类
 */
public interface IRecordBudgetService extends IBaseService<RecordBudgetEntity> {
    RecordBudgetVO queryDetail(Long id);
}
