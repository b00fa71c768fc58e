/*
 * A Spring service for RecordClauseEntity records through RecordClauseMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordClauseEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordClauseMapper;
import com.lorlalio.business.assist.rmat.service.IRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordClauseService.
 */
@Service("recordClauseService")
public class RecordClauseServiceImpl extends BaseServiceImpl<RecordClauseMapper, RecordClauseEntity> implements IRecordClauseService {
}
