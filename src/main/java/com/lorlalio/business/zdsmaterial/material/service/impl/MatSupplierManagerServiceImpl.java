/*
 * Looks up the auditor records for a set of material categories. It builds one query on the
 * category_id column, filters rows by the dr flag and returns the matching entities. When no ids
 * are given, it returns an empty list without querying.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MatSupplierManagerEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatSupplierManagerMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatSupplierManagerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 物资分类审核人
 */
@Service("matSupplierManagerService")
public class MatSupplierManagerServiceImpl extends BaseServiceImpl<MatSupplierManagerMapper, MatSupplierManagerEntity> implements IMatSupplierManagerService {

    /**
     * The auditors set for the categories; none for no category.
     */
    @Override
    public List<MatSupplierManagerEntity> getAllByCategoryIds(List<Long> categoryIds) {
        // A null or empty id list returns here, so no query with an empty in-clause is built.
        if (CollectionUtils.isEmpty(categoryIds)) {
            return Collections.emptyList();
        }
        QueryWrapper<MatSupplierManagerEntity> query = new QueryWrapper<>();
        query.in("category_id", categoryIds);
        // Only rows whose dr column equals BaseVO.DR_UNDELETE are returned.
        query.eq("dr", BaseVO.DR_UNDELETE);
        return super.list(query);
    }
}
