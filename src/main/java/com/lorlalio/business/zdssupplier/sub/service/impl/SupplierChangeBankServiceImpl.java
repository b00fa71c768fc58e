package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierChangeBankMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierChangeBankServiceImpl
 * @Description: 供应商变更基本信息银行信息Service实现类service/impl
 */
@Service("supplierChangeBankService")
public class SupplierChangeBankServiceImpl extends BaseServiceImpl<SupplierChangeBankMapper, SupplierChangeBankEntity> implements ISupplierChangeBankService {
}
