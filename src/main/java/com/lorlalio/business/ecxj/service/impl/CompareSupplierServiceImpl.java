/*
 * Looks up one purchase price-comparison supplier row by comparison id and supplier name, and
 * returns it as a view object, or null when none matches.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.ecxj.bean.CompareSupplierEntity;
import com.lorlalio.business.ecxj.mapper.CompareSupplierMapper;
import com.lorlalio.business.ecxj.service.ICompareSupplierService;
import com.lorlalio.business.ecxj.vo.CompareSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 采购比价-供应商 服务实现类
 * </p>
 *
 */
@Service("compareSupplierService")
public class CompareSupplierServiceImpl extends BaseServiceImpl<CompareSupplierMapper, CompareSupplierEntity> implements ICompareSupplierService {
    /**
     * Service bean injected by Spring; the lookups below go through it instead of calling the
     * inherited query methods on this directly.
     */
    @Autowired
    private ICompareSupplierService compareSupplierService;

    @Override
    public CompareSupplierVO queryTenderDetail(Long compareId, String supplierName) {
        LambdaQueryWrapper<CompareSupplierEntity> queryWrapper = Wrappers.lambdaQuery();
        // Both conditions are joined with AND, so the supplier name must match exactly within the
        // given comparison.
        queryWrapper.eq(CompareSupplierEntity::getCompareId, compareId)
                .eq(CompareSupplierEntity::getSupplierName, supplierName);
        // Expects exactly one supplier row for this compare id and supplier name; getOne throws
        // when several match, and no match yields null.
        CompareSupplierEntity compareSupplierEntity = compareSupplierService.getOne(queryWrapper);
        if (compareSupplierEntity == null) {
            return null;
        }

        // Reloads the matched row by its primary key in a second query, then copies its properties
        // into a new CompareSupplierVO.
        return BeanMapper.map(compareSupplierService.selectById(compareSupplierEntity.getId()), CompareSupplierVO.class);
    }
}
