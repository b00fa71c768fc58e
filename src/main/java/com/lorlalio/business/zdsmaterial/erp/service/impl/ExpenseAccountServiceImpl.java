/*
 * Fetches stored expense accounts whose source_id is in a given list, keeping only rows whose dr
 * equals BaseVO.DR_UNDELETE.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.ExpenseAccountEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ExpenseAccountMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IExpenseAccountService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 报销单
 */
@Service("expenseAccountService")
public class ExpenseAccountServiceImpl extends BaseServiceImpl<ExpenseAccountMapper, ExpenseAccountEntity> implements IExpenseAccountService {

    /**
     * The stored accounts of these ERP ids.
     */
    @Override
    public List<ExpenseAccountEntity> getAllBySourceIds(List<String> sourceIds) {
        // A null or empty list returns a new empty list without querying, which also keeps an
        // empty IN () out of the SQL.
        if (CollectionUtils.isEmpty(sourceIds)) {
            return new ArrayList<>();
        }
        QueryWrapper<ExpenseAccountEntity> query = new QueryWrapper<>();
        // Rows with any other dr value are left out of the result.
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Repeated ids in sourceIds still match each row once, since IN tests membership.
        query.in("source_id", sourceIds);
        return super.list(query);
    }
}
