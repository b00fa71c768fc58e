/*
 * Spring bean supplierAttachesService that adds no methods of its own. All its reads and writes of
 * SupplierAttachesEntity rows through SupplierAttachesMapper are inherited from BaseServiceImpl.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAttachesMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierAttachesService")
public class SupplierAttachesServiceImpl extends BaseServiceImpl<SupplierAttachesMapper, SupplierAttachesEntity> implements ISupplierAttachesService {
}
