/*
 * Fetches fee packages whose source_id is in a given list, with no other condition.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.FeePackageEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.FeePackageMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IFeePackageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * The ERP's fee packages (收费包) kept here, looked up by their ERP ids.
 */
@Service("feePackageService")
public class FeePackageServiceImpl extends BaseServiceImpl<FeePackageMapper, FeePackageEntity> implements IFeePackageService {

    /**
     * The parameter is declared as ArrayList, so callers holding another List type must convert it
     * first.
     */
    @Override
    public List<FeePackageEntity> getAllBySourceIds(ArrayList<String> sourceIds) {
        // A null or empty list returns a new empty list and skips the query, so no empty IN () is
        // built.
        if (CollectionUtils.isEmpty(sourceIds)) {
            return new ArrayList<>();
        }
        // Unlike the expense account lookup, this query adds no dr condition.
        return super.list(new QueryWrapper<FeePackageEntity>().in("source_id", sourceIds));
    }
}
