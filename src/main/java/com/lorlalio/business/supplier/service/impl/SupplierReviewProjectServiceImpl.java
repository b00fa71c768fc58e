/*
 * Data service for review project entities. On top of BaseServiceImpl it adds one query: the
 * projects matching a bill type and year type within the current tenant, in ascending isOrder
 * order.
 */
package com.lorlalio.business.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.supplier.bean.SupplierReviewProjectEntity;
import com.lorlalio.business.supplier.mapper.SupplierReviewProjectMapper;
import com.lorlalio.business.supplier.service.ISupplierReviewProjectService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("supplierReviewProjectService")
public class SupplierReviewProjectServiceImpl extends BaseServiceImpl<SupplierReviewProjectMapper, SupplierReviewProjectEntity> implements ISupplierReviewProjectService {

    @Override
    public List<SupplierReviewProjectEntity> getSupplierReviewProjectList(Integer billType, Integer yearType) {
        LambdaQueryWrapper<SupplierReviewProjectEntity> queryWrapper = new LambdaQueryWrapper<>();
        // A null billType or yearType is bound as a null parameter, and an SQL equality test
        // against null matches no rows.
        queryWrapper.eq(SupplierReviewProjectEntity::getBillType, billType);
        queryWrapper.eq(SupplierReviewProjectEntity::getYearType, yearType);
        // The tenant id is read from InvocationInfoProxy at call time, so the results depend on
        // the calling context's tenant.
        queryWrapper.eq(SupplierReviewProjectEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // Ties in isOrder have no further sort key, so their relative order is whatever the
        // database returns.
        queryWrapper.orderByAsc(SupplierReviewProjectEntity::getIsOrder);
        List<SupplierReviewProjectEntity> list = super.list(queryWrapper);
        return list;
    }
}
