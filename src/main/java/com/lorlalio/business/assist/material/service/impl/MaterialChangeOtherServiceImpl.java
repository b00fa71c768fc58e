/*
 * Provides the service bean for MaterialChangeOtherEntity. Every operation is inherited from
 * BaseServiceImpl, bound to MaterialChangeOtherMapper and MaterialChangeOtherEntity, and nothing
 * is added or overridden here.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialChangeOtherEntity;
import com.lorlalio.business.assist.material.mapper.MaterialChangeOtherMapper;
import com.lorlalio.business.assist.material.service.IMaterialChangeOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialChangeOtherService")
public class MaterialChangeOtherServiceImpl extends BaseServiceImpl<MaterialChangeOtherMapper, MaterialChangeOtherEntity> implements IMaterialChangeOtherService {
}
