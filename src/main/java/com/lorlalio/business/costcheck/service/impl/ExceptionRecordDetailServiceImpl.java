/*
 * Service for exception record detail rows. All of its behaviour is inherited from BaseServiceImpl
 * over ExceptionRecordDetailMapper.
 */
package com.lorlalio.business.costcheck.service.impl;

import com.lorlalio.business.costcheck.bean.ExceptionRecordDetailEntity;
import com.lorlalio.business.costcheck.mapper.ExceptionRecordDetailMapper;
import com.lorlalio.business.costcheck.service.IExceptionRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name must match the serviceName in ExceptionRecordEntity's SubEntity annotation, which
 * refers to this service by that name.
 */
@Service("exceptionRecordDetailService")
public class ExceptionRecordDetailServiceImpl extends BaseServiceImpl<ExceptionRecordDetailMapper, ExceptionRecordDetailEntity> implements IExceptionRecordDetailService {
}
