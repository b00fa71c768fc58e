/*
 * Service for material apply details that gets all its behaviour from BaseServiceImpl, bound to
 * MaterialApplyDetailMapper and the detail entity. Its bean name is materialApplyDetailService,
 * separate from the materialApplyDetail hook bean.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.MaterialApplyDetailEntity;
import com.lorlalio.business.material.mapper.MaterialApplyDetailMapper;
import com.lorlalio.business.material.service.IMaterialApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialApplyDetailService")
public class MaterialApplyDetailServiceImpl extends BaseServiceImpl<MaterialApplyDetailMapper, MaterialApplyDetailEntity> implements IMaterialApplyDetailService {

}
