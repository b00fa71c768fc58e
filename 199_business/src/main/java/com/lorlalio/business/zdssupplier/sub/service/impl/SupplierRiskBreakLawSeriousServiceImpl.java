package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierRiskBreakLawSeriousMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierRiskBreakLawSeriousService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierRiskBreakLawSeriousServiceImpl
 * @Description: 分包商风险严重违法实现类
 */
@Service("supplierRiskBreakLawSeriousService")
public class SupplierRiskBreakLawSeriousServiceImpl extends BaseServiceImpl<SupplierRiskBreakLawSeriousMapper, SupplierRiskBreakLawSeriousEntity> implements ISupplierRiskBreakLawSeriousService {

}
