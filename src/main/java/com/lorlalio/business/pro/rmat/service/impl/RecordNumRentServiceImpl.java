/*
 * Registers the Spring bean "recordNumRentService" for RecordNumRentEntity. The class declares no
 * members, so every operation comes from BaseServiceImpl working through RecordNumRentMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordNumRentEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordNumRentMapper;
import com.lorlalio.business.pro.rmat.service.IRecordNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordNumRentService")
public class RecordNumRentServiceImpl extends BaseServiceImpl<RecordNumRentMapper, RecordNumRentEntity> implements IRecordNumRentService {
}
