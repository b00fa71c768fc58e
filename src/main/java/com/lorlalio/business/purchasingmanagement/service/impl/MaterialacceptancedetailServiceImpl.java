/*
 * A Spring service for MaterialacceptancedetailEntity that inherits all of its persistence from
 * BaseServiceImpl, bound to MaterialacceptancedetailMapper, and declares nothing extra.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptancedetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialacceptancedetailMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialacceptancedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Other beans inject it under this name or through IMaterialacceptancedetailService.
 */
@Service("materialacceptancedetailService")
public class MaterialacceptancedetailServiceImpl extends BaseServiceImpl<MaterialacceptancedetailMapper, MaterialacceptancedetailEntity> implements IMaterialacceptancedetailService {
}
