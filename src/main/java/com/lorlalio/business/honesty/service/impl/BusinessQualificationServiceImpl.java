/*
 * Registers businessQualificationService as a Spring bean for BusinessQualificationEntity. Every
 * IBusinessQualificationService operation is inherited from BaseServiceImpl, which is given
 * BusinessQualificationMapper as its mapper type.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.BusinessQualificationEntity;
import com.lorlalio.business.honesty.mapper.BusinessQualificationMapper;
import com.lorlalio.business.honesty.service.IBusinessQualificationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("businessQualificationService")
public class BusinessQualificationServiceImpl extends BaseServiceImpl<BusinessQualificationMapper, BusinessQualificationEntity> implements IBusinessQualificationService {
}
