/*
 * Service for material apply entities that takes all its behaviour from BaseServiceImpl over
 * MaterialApplyMapper, under the bean name materialApplyService.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.MaterialApplyEntity;
import com.lorlalio.business.material.mapper.MaterialApplyMapper;
import com.lorlalio.business.material.service.IMaterialApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialApplyService")
public class MaterialApplyServiceImpl extends BaseServiceImpl<MaterialApplyMapper, MaterialApplyEntity> implements IMaterialApplyService {

}
