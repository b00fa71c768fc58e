package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetProjectEntity;
import com.lorlalio.business.budget.vo.BudgetProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetProjectService extends IBaseService<BudgetProjectEntity> {
    /**
     * Service for budget project bills, offering save, detail lookup and cost push.
     */
    public CommonResponse<BudgetProjectVO> saveOrUpdate(BudgetProjectVO budgetProjectVO);

    public BudgetProjectVO queryDetail(Long id);

    /**
     * Takes a whole project view object and returns a response wrapping a project view object.
     */
    public CommonResponse<BudgetProjectVO> pushCost(BudgetProjectVO bill);
}
