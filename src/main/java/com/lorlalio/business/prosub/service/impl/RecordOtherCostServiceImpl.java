/*
 * Persistence service for RecordOtherCostEntity, registered as recordOtherCostService. It adds
 * nothing to BaseServiceImpl, so all its data access comes from the inherited generic methods over
 * RecordOtherCostMapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordOtherCostEntity;
import com.lorlalio.business.prosub.mapper.RecordOtherCostMapper;
import com.lorlalio.business.prosub.service.IRecordOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordOtherCostService")
public class RecordOtherCostServiceImpl extends BaseServiceImpl<RecordOtherCostMapper, RecordOtherCostEntity> implements IRecordOtherCostService {
}
