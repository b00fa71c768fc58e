/*
 * Service for project change bills. It combines generic CRUD with save, detail, batch delete and
 * change-history operations, all keyed by ids or change view objects.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetProjectChangeEntity;
import com.lorlalio.business.budget.vo.BudgetProjectChangeVO;
import com.lorlalio.business.budget.vo.BudgetProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetProjectChangeService extends IBaseService<BudgetProjectChangeEntity> {

    /**
     * Results come back in a response wrapper, whereas queryDetail returns the view object
     * directly.
     */
    public CommonResponse<BudgetProjectChangeVO> saveOrUpdate(BudgetProjectChangeVO budgetProjectChangeVO);

    public BudgetProjectChangeVO queryDetail(Long id);

    public void deleteChange(List<BudgetProjectChangeVO> list);

    /**
     * Returns a project view object rather than a change view object.
     */
    BudgetProjectVO queryDetailChange(Long id);

    /**
     * Returns every change linked to one id as a list.
     */
    List<BudgetProjectChangeVO> queryChangeHistory(Long id);
}
