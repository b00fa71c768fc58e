/*
 * Service contract for record-detail rows that adds a package-tree lookup to the inherited base
 * service.
 */
package com.lorlalio.business.zdscost.service;

import com.lorlalio.business.zdscost.bean.BudgetProjectDetailRecordEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预算项目明细备案  服务类
 *
 */
public interface IBudgetProjectDetailRecordService extends IBaseService<BudgetProjectDetailRecordEntity> {

    /**
     * Returns the package VOs for the given budget id.
     */
    List<BudgetProjectDetailPackageVO> queryPackageTree(Long id);

}
