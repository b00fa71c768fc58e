/*
 * Exposes the IEducationSubService bean, named educationSubService, whose behavior all comes from
 * BaseServiceImpl typed with EducationSubMapper and EducationSubEntity.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.EducationSubEntity;
import com.lorlalio.business.dc.mapper.EducationSubMapper;
import com.lorlalio.business.dc.service.IEducationSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("educationSubService")
public class EducationSubServiceImpl extends BaseServiceImpl<EducationSubMapper, EducationSubEntity> implements IEducationSubService {

}
