/*
 * Exposes expert experience rows as a Spring service whose CRUD all comes from BaseServiceImpl
 * over ExperienceDetailMapper; it adds no methods.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExperienceDetailEntity;
import com.lorlalio.business.tender.expert.mapper.ExperienceDetailMapper;
import com.lorlalio.business.tender.expert.service.IExperienceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Without this name Spring would call the bean experienceDetailServiceImpl.
 */
@Service("experienceDetailService")
public class ExperienceDetailServiceImpl extends BaseServiceImpl<ExperienceDetailMapper, ExperienceDetailEntity> implements IExperienceDetailService {

}
