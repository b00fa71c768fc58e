/*
 * Service for ExceptionRecordEntity bills, registered as the exceptionRecordService bean.
 * BaseServiceImpl with ExceptionRecordMapper supplies all of its behaviour.
 */
package com.lorlalio.business.costcheck.service.impl;

import com.lorlalio.business.costcheck.bean.ExceptionRecordEntity;
import com.lorlalio.business.costcheck.mapper.ExceptionRecordMapper;
import com.lorlalio.business.costcheck.service.IExceptionRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("exceptionRecordService")
public class ExceptionRecordServiceImpl extends BaseServiceImpl<ExceptionRecordMapper, ExceptionRecordEntity> implements IExceptionRecordService {
}
