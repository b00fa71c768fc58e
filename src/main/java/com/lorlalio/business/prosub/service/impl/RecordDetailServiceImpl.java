/*
 * Persistence service for RecordDetailEntity, registered as recordDetailService. It adds nothing
 * to BaseServiceImpl, so all its data access comes from the inherited generic methods over
 * RecordDetailMapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordDetailEntity;
import com.lorlalio.business.prosub.mapper.RecordDetailMapper;
import com.lorlalio.business.prosub.service.IRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordDetailService")
public class RecordDetailServiceImpl extends BaseServiceImpl<RecordDetailMapper, RecordDetailEntity> implements IRecordDetailService {

}
