/*
 * A Spring service for RecordMonthRentEntity records through RecordMonthRentMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordMonthRentEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordMonthRentMapper;
import com.lorlalio.business.assist.rmat.service.IRecordMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordMonthRentService.
 */
@Service("recordMonthRentService")
public class RecordMonthRentServiceImpl extends BaseServiceImpl<RecordMonthRentMapper, RecordMonthRentEntity> implements IRecordMonthRentService {
}
