/*
 * Registers a Spring bean named recordcountersignaturedetailService that inherits everything from
 * BaseServiceImpl, typed with RecordcountersignaturedetailMapper and
 * RecordcountersignaturedetailEntity, with no code of its own.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordcountersignaturedetailEntity;
import com.lorlalio.business.record.mapper.RecordcountersignaturedetailMapper;
import com.lorlalio.business.record.service.IRecordcountersignaturedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordcountersignaturedetailService")
public class RecordcountersignaturedetailServiceImpl extends BaseServiceImpl<RecordcountersignaturedetailMapper, RecordcountersignaturedetailEntity> implements IRecordcountersignaturedetailService {

}
