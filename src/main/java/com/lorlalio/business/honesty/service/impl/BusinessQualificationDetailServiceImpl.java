/*
 * Spring bean businessQualificationDetailService for BusinessQualificationDetailEntity. It is an
 * empty class whose IBusinessQualificationDetailService operations are all inherited from
 * BaseServiceImpl, working over BusinessQualificationDetailMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.BusinessQualificationDetailEntity;
import com.lorlalio.business.honesty.mapper.BusinessQualificationDetailMapper;
import com.lorlalio.business.honesty.service.IBusinessQualificationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("businessQualificationDetailService")
public class BusinessQualificationDetailServiceImpl extends BaseServiceImpl<BusinessQualificationDetailMapper, BusinessQualificationDetailEntity> implements IBusinessQualificationDetailService {
}
