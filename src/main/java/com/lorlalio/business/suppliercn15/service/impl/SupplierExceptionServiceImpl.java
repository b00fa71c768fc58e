package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.SupplierExceptionEntity;
import com.lorlalio.business.suppliercn15.mapper.SupplierExceptionMapper;
import com.lorlalio.business.suppliercn15.service.ISupplierExceptionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商异常处置单 服务实现类
 * </p>
 *
 */
@Service("supplierExceptionService")
public class SupplierExceptionServiceImpl extends BaseServiceImpl<SupplierExceptionMapper, SupplierExceptionEntity> implements ISupplierExceptionService {

}
