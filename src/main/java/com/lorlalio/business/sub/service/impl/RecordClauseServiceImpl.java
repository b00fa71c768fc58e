/*
 * Registers the Spring bean recordClauseService, which serves RecordClauseEntity rows through
 * RecordClauseMapper; it adds nothing of its own, so every operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.RecordClauseEntity;
import com.lorlalio.business.sub.mapper.RecordClauseMapper;
import com.lorlalio.business.sub.service.IRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("recordClauseService")
public class RecordClauseServiceImpl extends BaseServiceImpl<RecordClauseMapper, RecordClauseEntity> implements IRecordClauseService {

}
