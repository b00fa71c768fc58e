package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierChangeAttachesMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierChangeAttachesServiceImpl
 * @Description: 供应商变更基本信息附件Service实现类service/impl
 */
@Service("supplierChangeAttachesService")
public class SupplierChangeAttachesServiceImpl extends BaseServiceImpl<SupplierChangeAttachesMapper, SupplierChangeAttachesEntity> implements ISupplierChangeAttachesService {
}
