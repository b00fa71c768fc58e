/*
 * Registers the Spring bean "recordOtherService" for RecordOtherEntity. The class declares no
 * members, so every operation comes from BaseServiceImpl working through RecordOtherMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordOtherEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordOtherMapper;
import com.lorlalio.business.pro.rmat.service.IRecordOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordOtherService")
public class RecordOtherServiceImpl extends BaseServiceImpl<RecordOtherMapper, RecordOtherEntity> implements IRecordOtherService {
}
