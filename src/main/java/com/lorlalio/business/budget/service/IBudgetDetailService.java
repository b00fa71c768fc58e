package com.lorlalio.business.budget.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.bean.BudgetDetailEntity;
import com.lorlalio.business.budget.vo.BudgetDetailVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预算明细服务接口类
 */
public interface IBudgetDetailService extends IBaseService<BudgetDetailEntity> {

    /**
     * 参照：项目生效预算下带材料的明细，按 page 分页，总数记入 page
     */
    List<BudgetDetailVO> queryBudgetRefData(Page<BudgetDetailVO> page, QueryParam param);
}
