/*
 * Service contract for the change bill that adds a single operation to the inherited base service.
 */
package com.lorlalio.business.zdscost.service;

import com.lorlalio.business.zdscost.bean.BudgetProjectChangeEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectChangeVO;
import com.lorlalio.business.zdscost.vo.query.PackageQueryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算项目  服务类
 *
 */
public interface IBudgetProjectChangeService extends IBaseService<BudgetProjectChangeEntity> {

    /**
     * Takes a package query VO and returns a BudgetProjectChangeVO.
     */
    BudgetProjectChangeVO addByBudgetId(PackageQueryVO queryVO);

}
