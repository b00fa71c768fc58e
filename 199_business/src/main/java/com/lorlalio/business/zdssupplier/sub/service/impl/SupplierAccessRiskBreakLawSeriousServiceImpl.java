package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessRiskBreakLawSeriousMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessRiskBreakLawSeriousService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 严重违法信息
 *
 */
@Service("supplierAccessRiskBreakLawSeriousService")
public class SupplierAccessRiskBreakLawSeriousServiceImpl extends BaseServiceImpl<SupplierAccessRiskBreakLawSeriousMapper, SupplierAccessRiskBreakLawSeriousEntity> implements ISupplierAccessRiskBreakLawSeriousService {

}
