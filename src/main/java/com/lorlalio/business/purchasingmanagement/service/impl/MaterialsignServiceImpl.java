/*
 * A Spring service for MaterialsignEntity that inherits all of its data access from
 * BaseServiceImpl through MaterialsignMapper and adds no members.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialsignEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialsignMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialsignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * It is injected by this name or by IMaterialsignService.
 */
@Service("materialsignService")
public class MaterialsignServiceImpl extends BaseServiceImpl<MaterialsignMapper, MaterialsignEntity> implements IMaterialsignService {
}
