/*
 * Spring service named recordClauseService for RecordClauseEntity rows. It declares no methods of
 * its own, so all its behaviour comes from BaseServiceImpl bound to RecordClauseMapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordClauseEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.RecordClauseMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordClauseService")
public class RecordClauseServiceImpl extends BaseServiceImpl<RecordClauseMapper, RecordClauseEntity> implements IRecordClauseService {

}
