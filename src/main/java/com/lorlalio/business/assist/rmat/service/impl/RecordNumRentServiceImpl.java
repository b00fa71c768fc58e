/*
 * A Spring service for RecordNumRentEntity records through RecordNumRentMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordNumRentEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordNumRentMapper;
import com.lorlalio.business.assist.rmat.service.IRecordNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordNumRentService.
 */
@Service("recordNumRentService")
public class RecordNumRentServiceImpl extends BaseServiceImpl<RecordNumRentMapper, RecordNumRentEntity> implements IRecordNumRentService {
}
