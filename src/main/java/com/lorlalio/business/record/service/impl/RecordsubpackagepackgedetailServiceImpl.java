/*
 * Registers a Spring bean named recordsubpackagepackgedetailService that gets all of its behavior
 * from BaseServiceImpl, typed with RecordsubpackagepackgedetailMapper and
 * RecordsubpackagepackagedetailEntity, and adds no members.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordsubpackagepackagedetailEntity;
import com.lorlalio.business.record.mapper.RecordsubpackagepackgedetailMapper;
import com.lorlalio.business.record.service.IRecordsubpackagepackgedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordsubpackagepackgedetailService")
public class RecordsubpackagepackgedetailServiceImpl extends BaseServiceImpl<RecordsubpackagepackgedetailMapper, RecordsubpackagepackagedetailEntity> implements IRecordsubpackagepackgedetailService {

}
