/*
 * Service contract for change-detail rows that adds a package-tree lookup to the inherited base
 * service.
 */
package com.lorlalio.business.zdscost.service;

import com.lorlalio.business.zdscost.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预算项目明细  服务类
 *
 */
public interface IBudgetProjectDetailChangeService extends IBaseService<BudgetProjectDetailChangeEntity> {
    /**
     * Returns the package VOs for the given budget id.
     */
    List<BudgetProjectDetailPackageVO> queryPackageTree(Long id);
}
