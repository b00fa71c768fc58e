package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.SupplierRemoveExceptionEntity;
import com.lorlalio.business.suppliercn15.mapper.SupplierRemoveExceptionMapper;
import com.lorlalio.business.suppliercn15.service.ISupplierRemoveExceptionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商解除异常 服务实现类
 * </p>
 *
 */
@Service("supplierRemoveExceptionService")
public class SupplierRemoveExceptionServiceImpl extends BaseServiceImpl<SupplierRemoveExceptionMapper, SupplierRemoveExceptionEntity> implements ISupplierRemoveExceptionService {

}
