/*
 * Spring service for RecordcountersignatureEntity records; with an empty body, every operation it
 * offers is inherited from BaseServiceImpl over RecordcountersignatureMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordcountersignatureEntity;
import com.lorlalio.business.record.mapper.RecordcountersignatureMapper;
import com.lorlalio.business.record.service.IRecordcountersignatureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as recordcountersignatureService, which differs from recordcountersignature, the name
 * RecordcountersignatureBpmServiceImpl uses.
 */
@Service("recordcountersignatureService")
public class RecordcountersignatureServiceImpl extends BaseServiceImpl<RecordcountersignatureMapper, RecordcountersignatureEntity> implements IRecordcountersignatureService {

}
