package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierChangeAttachesMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierChangeAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商变更附件表 服务实现类
 *
 */
@Service("matSupplierChangeAttachesService")
public class MatSupplierChangeAttachesServiceImpl extends BaseServiceImpl<MatSupplierChangeAttachesMapper, MatSupplierChangeAttachesEntity> implements IMatSupplierChangeAttachesService {


}
