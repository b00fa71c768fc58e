/*
 * Spring service "recordClauseService" for record clause entities. It adds no members, so its
 * behaviour is entirely the BaseServiceImpl typed to RecordClauseMapper and RecordClauseEntity.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordClauseEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.RecordClauseMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordClauseService")
public class RecordClauseServiceImpl extends BaseServiceImpl<RecordClauseMapper, RecordClauseEntity> implements IRecordClauseService {
}
