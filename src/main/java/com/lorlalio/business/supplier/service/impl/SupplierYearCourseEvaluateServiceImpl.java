/*
 * Data service for year course evaluation entities. It inherits generic operations from
 * BaseServiceImpl and adds one method that forwards a year evaluation id to the mapper's
 * updateDrByYearEvaluateId statement.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierYearCourseEvaluateEntity;
import com.lorlalio.business.supplier.mapper.SupplierYearCourseEvaluateMapper;
import com.lorlalio.business.supplier.service.ISupplierYearCourseEvaluateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierYearCourseEvaluateService")
public class SupplierYearCourseEvaluateServiceImpl extends BaseServiceImpl<SupplierYearCourseEvaluateMapper, SupplierYearCourseEvaluateEntity> implements ISupplierYearCourseEvaluateService {

    /**
     * Field-injected mapper, used only by updateDrByYearEvaluateId.
     */
    @Autowired
    private SupplierYearCourseEvaluateMapper mapper;

    @Override
    public void updateDrByYearEvaluateId(Long yearEvaluateId) {
        // No row count is returned, so callers cannot tell whether any row matched this id.
        mapper.updateDrByYearEvaluateId(yearEvaluateId);
    }
}
