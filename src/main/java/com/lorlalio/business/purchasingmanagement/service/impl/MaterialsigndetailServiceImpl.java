/*
 * A Spring service for MaterialsigndetailEntity that declares no members and gets every operation
 * from BaseServiceImpl over MaterialsigndetailMapper.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialsigndetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialsigndetailMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialsigndetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * It is reachable under this bean name or through IMaterialsigndetailService.
 */
@Service("materialsigndetailService")
public class MaterialsigndetailServiceImpl extends BaseServiceImpl<MaterialsigndetailMapper, MaterialsigndetailEntity> implements IMaterialsigndetailService {
}
