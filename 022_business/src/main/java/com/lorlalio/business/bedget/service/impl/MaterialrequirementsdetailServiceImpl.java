/*
 * Spring service bean named materialrequirementsdetailService that joins
 * MaterialrequirementsdetailMapper and MaterialrequirementsdetailEntity through BaseServiceImpl
 * and adds nothing, so all of its behaviour is inherited from that generic base.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.MaterialrequirementsdetailEntity;
import com.lorlalio.business.bedget.mapper.MaterialrequirementsdetailMapper;
import com.lorlalio.business.bedget.service.IMaterialrequirementsdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialrequirementsdetailService")
public class MaterialrequirementsdetailServiceImpl extends BaseServiceImpl<MaterialrequirementsdetailMapper, MaterialrequirementsdetailEntity> implements IMaterialrequirementsdetailService {
}
