/*
 * Spring service for RecordProjoverviewEntity records; with no members of its own, all its
 * behavior comes from BaseServiceImpl bound to RecordProjoverviewMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordProjoverviewEntity;
import com.lorlalio.business.record.mapper.RecordProjoverviewMapper;
import com.lorlalio.business.record.service.IRecordProjoverviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix keeps this name apart from recordProjoverview, the bean name of
 * RecordProjoverviewBpmServiceImpl.
 */
@Service("recordProjoverviewService")
public class RecordProjoverviewServiceImpl extends BaseServiceImpl<RecordProjoverviewMapper, RecordProjoverviewEntity> implements IRecordProjoverviewService {

}
