package com.lorlalio.business.zdscost.service;

import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算项目  服务类
 *
 */
public interface IBudgetProjectService extends IBaseService<BudgetProjectEntity> {
    /**
     * Builds a budget VO that compares the budget with the given change bill.
     */
    BudgetProjectVO compareDetail(Long id, Long changeId);
}
