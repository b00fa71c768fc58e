package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.QualificationCategoryEntity;
import com.lorlalio.business.honesty.mapper.QualificationCategoryMapper;
import com.lorlalio.business.honesty.service.IQualificationCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring bean qualificationCategoryService for QualificationCategoryEntity. The class is empty;
 * every IQualificationCategoryService operation comes from BaseServiceImpl, typed with
 * QualificationCategoryMapper.
 */
@Service("qualificationCategoryService")
public class QualificationCategoryServiceImpl extends BaseServiceImpl<QualificationCategoryMapper, QualificationCategoryEntity> implements IQualificationCategoryService {
}
