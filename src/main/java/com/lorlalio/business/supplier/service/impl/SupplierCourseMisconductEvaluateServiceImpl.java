/*
 * Data service for course misconduct evaluation entities. Generic operations come from
 * BaseServiceImpl over its mapper, and one extra method passes a misconduct record id straight to
 * the mapper's updateDrByMisconductRecordId statement.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierCourseMisconductEvaluateEntity;
import com.lorlalio.business.supplier.mapper.SupplierCourseMisconductEvaluateMapper;
import com.lorlalio.business.supplier.service.ISupplierCourseMisconductEvaluateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierCourseMisconductEvaluateService")
public class SupplierCourseMisconductEvaluateServiceImpl extends BaseServiceImpl<SupplierCourseMisconductEvaluateMapper, SupplierCourseMisconductEvaluateEntity> implements ISupplierCourseMisconductEvaluateService {

    /**
     * Field-injected mapper, used only by updateDrByMisconductRecordId.
     */
    @Autowired
    private SupplierCourseMisconductEvaluateMapper mapper;

    @Override
    public void updateDrByMisconductRecordId(Long misconductRecordId) {
        // Nothing is returned, so callers cannot tell how many rows the statement changed for this
        // id, including none.
        mapper.updateDrByMisconductRecordId(misconductRecordId);
    }
}
