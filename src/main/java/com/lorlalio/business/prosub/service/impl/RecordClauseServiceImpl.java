/*
 * Persistence service for RecordClauseEntity, registered as recordClauseService. It adds nothing
 * to BaseServiceImpl, so all its data access comes from the inherited generic methods over
 * RecordClauseMapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordClauseEntity;
import com.lorlalio.business.prosub.mapper.RecordClauseMapper;
import com.lorlalio.business.prosub.service.IRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordClauseService")
public class RecordClauseServiceImpl extends BaseServiceImpl<RecordClauseMapper, RecordClauseEntity> implements IRecordClauseService {

}
