/*
 * Registers a Spring bean named recordmaintargetdetailService that gets all of its behavior from
 * BaseServiceImpl, typed with RecordmaintargetdetailMapper and RecordmaintargetdetailEntity, and
 * adds no members of its own.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordmaintargetdetailEntity;
import com.lorlalio.business.record.mapper.RecordmaintargetdetailMapper;
import com.lorlalio.business.record.service.IRecordmaintargetdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordmaintargetdetailService")
public class RecordmaintargetdetailServiceImpl extends BaseServiceImpl<RecordmaintargetdetailMapper, RecordmaintargetdetailEntity> implements IRecordmaintargetdetailService {

}
