/*
 * Deletes, lists and tags budget detail rows by budget. Queries filter on budgetId through
 * MyBatis-Plus lambda wrappers. Both VO lists come back sorted ascending by detailIndex. The
 * subject save writes the chosen subject onto each detail row inside one transaction, so the batch
 * commits or rolls back as a whole.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.mapper.BudgetDetailMapper;
import com.lorlalio.business.pro.income.service.IBudgetDetailService;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The detail rows of budgets.
 */
@Service("budgetDetailService")
public class BudgetDetailServiceImpl extends BaseServiceImpl<BudgetDetailMapper, BudgetDetailEntity> implements IBudgetDetailService {

    @Override
    public void delDetailByBudgetId(Long budgetId) {
        remove(new QueryWrapper<BudgetDetailEntity>().lambda().eq(BudgetDetailEntity::getBudgetId, budgetId));
    }

    @Override
    public void delDetailBatchByBudgetId(List<Long> budgetIds) {
        remove(new QueryWrapper<BudgetDetailEntity>().lambda().in(BudgetDetailEntity::getBudgetId, budgetIds));
    }

    @Override
    public List<BudgetDetailVO> queryDetailList(Long budgetId) {
        // Rows are sorted ascending by detailIndex, then copied into BudgetDetailVO instances
        // through BeanMapper.
        return BeanMapper.mapList(list(new QueryWrapper<BudgetDetailEntity>().lambda()
                .eq(BudgetDetailEntity::getBudgetId, budgetId).orderByAsc(BudgetDetailEntity::getDetailIndex)), BudgetDetailVO.class);
    }

    @Override
    public List<BudgetDetailEntity> queryDetailByBudgetIds(List<Long> budgetIds) {
        return list(new QueryWrapper<BudgetDetailEntity>().lambda().in(BudgetDetailEntity::getBudgetId, budgetIds));
    }

    @Override
    public List<BudgetDetailVO> queryUnSubjectListByBudgetId(Long budgetId) {
        // Ids of this budget's details that already have a subject. The mapper must return a list
        // rather than null, or the isEmpty check below throws.
        List<Long> hasSubjectIds = baseMapper.getHasSubjectDetailIds(budgetId);
        // The NOT IN is added only when that list is non-empty, so a budget with no subjected
        // details returns all of its details.
        return BeanMapper.mapList(list(new QueryWrapper<BudgetDetailEntity>().lambda()
                .eq(BudgetDetailEntity::getBudgetId, budgetId)
                .notIn(!hasSubjectIds.isEmpty(), BudgetDetailEntity::getId, hasSubjectIds)
                .orderByAsc(BudgetDetailEntity::getDetailIndex)), BudgetDetailVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveDetailSubjectInfo(List<BudgetDetailVO> saveList) {
        // Issues one UPDATE per VO, keyed by id, that changes only the subject id and name; a null
        // in the VO writes null to the column. Any exception rolls back every update already made
        // in this call.
        for (BudgetDetailVO vo : saveList) {
            update(new UpdateWrapper<BudgetDetailEntity>().lambda().eq(BudgetDetailEntity::getId, vo.getId())
                    .set(BudgetDetailEntity::getDetailSubjectId, vo.getDetailSubjectId())
                    .set(BudgetDetailEntity::getDetailSubjectName, vo.getDetailSubjectName()));
        }
    }
}
