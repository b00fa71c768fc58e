/*
 * Service for record-detail rows that inherits CRUD from BaseServiceImpl and adds a package-tree
 * lookup handed straight to its mapper.
 */
package com.lorlalio.business.zdscost.service.impl;

import com.lorlalio.business.zdscost.bean.BudgetProjectDetailRecordEntity;
import com.lorlalio.business.zdscost.mapper.BudgetProjectDetailRecordMapper;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailRecordService;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 预算项目明细备案  服务实现类
 *
 */
@Service("budgetProjectDetailRecordService")
public class BudgetProjectDetailRecordServiceImpl extends BaseServiceImpl<BudgetProjectDetailRecordMapper, BudgetProjectDetailRecordEntity> implements IBudgetProjectDetailRecordService {
    /**
     * Passes the id to the mapper, which binds it as budgetId, and returns the mapper's list with
     * no filtering or sorting here.
     */
    @Override
    public List<BudgetProjectDetailPackageVO> queryPackageTree(Long id) {

        return this.baseMapper.queryPackageTree(id);
    }


}
