/*
 * Registers the Spring bean "recordRepairService" for RecordRepairEntity. The class declares no
 * members, so every operation comes from BaseServiceImpl working through RecordRepairMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordRepairEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordRepairMapper;
import com.lorlalio.business.pro.rmat.service.IRecordRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordRepairService")
public class RecordRepairServiceImpl extends BaseServiceImpl<RecordRepairMapper, RecordRepairEntity> implements IRecordRepairService {
}
