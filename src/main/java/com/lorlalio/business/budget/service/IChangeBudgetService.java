/*
 * Service contract for ChangeBudgetEntity with VO-level operations on ChangeBudgetVO beyond the
 * generic IBaseService methods.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.ChangeBudgetEntity;
import com.lorlalio.business.budget.vo.ChangeBudgetVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 造价变更预算表服务接口类
 */
public interface IChangeBudgetService extends IBaseService<ChangeBudgetEntity> {

    ChangeBudgetVO saveChangeData(ChangeBudgetVO changeBudgetVO);

    ChangeBudgetVO queryDetail(Long id);

    /**
     * Keyed by budgetId, whereas queryDetail takes id; both return one ChangeBudgetVO.
     */
    ChangeBudgetVO queryDetailByBudgetId(Long budgetId);

    void deleteData(List<ChangeBudgetVO> changeBudgetVOList);
}
