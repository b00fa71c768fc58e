/*
 * A Spring service for RecordRepairEntity records through RecordRepairMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordRepairEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordRepairMapper;
import com.lorlalio.business.assist.rmat.service.IRecordRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordRepairService.
 */
@Service("recordRepairService")
public class RecordRepairServiceImpl extends BaseServiceImpl<RecordRepairMapper, RecordRepairEntity> implements IRecordRepairService {
}
