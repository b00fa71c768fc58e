/*
 * Service for change-detail rows that inherits CRUD from BaseServiceImpl and adds a package-tree
 * lookup handed straight to its mapper.
 */
package com.lorlalio.business.zdscost.service.impl;

import com.lorlalio.business.zdscost.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.zdscost.mapper.BudgetProjectDetailChangeMapper;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailChangeService;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 预算项目明细  服务实现类
 */
@Service("budgetProjectDetailChangeService")
public class BudgetProjectDetailChangeServiceImpl extends BaseServiceImpl<BudgetProjectDetailChangeMapper, BudgetProjectDetailChangeEntity> implements IBudgetProjectDetailChangeService {
    /**
     * Passes the id to the mapper, which binds it as budgetId, and returns the mapper's list with
     * no filtering or sorting here.
     */
    @Override
    public List<BudgetProjectDetailPackageVO> queryPackageTree(Long id) {

        return this.baseMapper.queryPackageTree(id);
    }


}
