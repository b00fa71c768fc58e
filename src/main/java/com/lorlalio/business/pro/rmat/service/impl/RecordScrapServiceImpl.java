/*
 * Registers the Spring bean "recordScrapService" for RecordScrapEntity. The class declares no
 * members, so every operation comes from BaseServiceImpl working through RecordScrapMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordScrapEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordScrapMapper;
import com.lorlalio.business.pro.rmat.service.IRecordScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordScrapService")
public class RecordScrapServiceImpl extends BaseServiceImpl<RecordScrapMapper, RecordScrapEntity> implements IRecordScrapService {
}
