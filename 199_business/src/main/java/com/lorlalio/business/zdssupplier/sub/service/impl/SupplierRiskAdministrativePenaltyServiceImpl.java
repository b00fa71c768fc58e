package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierRiskAdministrativePenaltyMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierRiskAdministrativePenaltyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierRiskAdministrativePenaltyServiceImpl
 * @Description: 分包商风险行政处罚实现类
 */
@Service("supplierRiskAdministrativePenaltyService")
public class SupplierRiskAdministrativePenaltyServiceImpl extends BaseServiceImpl<SupplierRiskAdministrativePenaltyMapper, SupplierRiskAdministrativePenaltyEntity> implements ISupplierRiskAdministrativePenaltyService {

}
