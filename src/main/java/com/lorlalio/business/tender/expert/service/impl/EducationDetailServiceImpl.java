/*
 * Exposes expert education rows as a Spring service whose CRUD all comes from BaseServiceImpl over
 * EducationDetailMapper; it adds no methods.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.EducationDetailEntity;
import com.lorlalio.business.tender.expert.mapper.EducationDetailMapper;
import com.lorlalio.business.tender.expert.service.IEducationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Without this name Spring would call the bean educationDetailServiceImpl.
 */
@Service("educationDetailService")
public class EducationDetailServiceImpl extends BaseServiceImpl<EducationDetailMapper, EducationDetailEntity> implements IEducationDetailService {

}
