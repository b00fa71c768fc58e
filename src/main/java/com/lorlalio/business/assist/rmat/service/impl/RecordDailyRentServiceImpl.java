/*
 * A Spring service for RecordDailyRentEntity records through RecordDailyRentMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordDailyRentEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordDailyRentMapper;
import com.lorlalio.business.assist.rmat.service.IRecordDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordDailyRentService.
 */
@Service("recordDailyRentService")
public class RecordDailyRentServiceImpl extends BaseServiceImpl<RecordDailyRentMapper, RecordDailyRentEntity> implements IRecordDailyRentService {
}
