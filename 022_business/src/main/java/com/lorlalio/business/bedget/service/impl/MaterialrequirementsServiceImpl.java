/*
 * Spring service bean named materialrequirementsService that binds MaterialrequirementsMapper to
 * MaterialrequirementsEntity through BaseServiceImpl. It declares no members of its own, so every
 * operation comes from the inherited base class.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.MaterialrequirementsEntity;
import com.lorlalio.business.bedget.mapper.MaterialrequirementsMapper;
import com.lorlalio.business.bedget.service.IMaterialrequirementsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialrequirementsService")
public class MaterialrequirementsServiceImpl extends BaseServiceImpl<MaterialrequirementsMapper, MaterialrequirementsEntity> implements IMaterialrequirementsService {
}
