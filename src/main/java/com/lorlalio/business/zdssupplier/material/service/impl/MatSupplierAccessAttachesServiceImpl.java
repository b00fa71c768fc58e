/*
 * Spring service "matSupplierAccessAttachesService" for attachment records. It inherits all of its
 * data operations from BaseServiceImpl, bound to its mapper and entity, and adds no members of its
 * own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessAttachesMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierAccessAttachesService")
public class MatSupplierAccessAttachesServiceImpl extends BaseServiceImpl<MatSupplierAccessAttachesMapper, MatSupplierAccessAttachesEntity> implements IMatSupplierAccessAttachesService {

}
