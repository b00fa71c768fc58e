package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.SupplierFileConfigEntity;
import com.lorlalio.business.suppliercn15.mapper.SupplierFileConfigMapper;
import com.lorlalio.business.suppliercn15.service.ISupplierFileConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商注册附件配置表 服务实现类
 * </p>
 *
 */
@Service("supplierFileConfigService")
public class SupplierFileConfigServiceImpl extends BaseServiceImpl<SupplierFileConfigMapper, SupplierFileConfigEntity> implements ISupplierFileConfigService {

}
