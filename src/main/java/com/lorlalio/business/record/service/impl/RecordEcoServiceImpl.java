/*
 * Implements IRecordEcoService purely by inheriting BaseServiceImpl, which is bound to
 * RecordEcoMapper for data access.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordEcoEntity;
import com.lorlalio.business.record.mapper.RecordEcoMapper;
import com.lorlalio.business.record.service.IRecordEcoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named recordEcoService, so lookups by that name resolve here.
 */
@Service("recordEcoService")
public class RecordEcoServiceImpl extends BaseServiceImpl<RecordEcoMapper, RecordEcoEntity> implements IRecordEcoService {


}
