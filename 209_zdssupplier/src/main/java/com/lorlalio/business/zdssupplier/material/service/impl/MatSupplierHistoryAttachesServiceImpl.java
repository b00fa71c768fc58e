/*
 * Exposes supplier history attachment entities through a Spring service registered as
 * "matSupplierHistoryAttachesService". It declares no members, so every operation it offers comes
 * from BaseServiceImpl bound to the attachment mapper and entity types.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryAttachesEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierHistoryAttachesMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierHistoryAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierHistoryAttachesService")
public class MatSupplierHistoryAttachesServiceImpl extends BaseServiceImpl<MatSupplierHistoryAttachesMapper, MatSupplierHistoryAttachesEntity> implements IMatSupplierHistoryAttachesService {

}
