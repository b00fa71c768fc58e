/*
 * Registers a Spring bean named recordsubpackagesupplydetailService whose behavior comes entirely
 * from BaseServiceImpl, typed with RecordsubpackagesupplydetailMapper and
 * RecordsubpackagesupplydetailEntity; it adds no code of its own.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordsubpackagesupplydetailEntity;
import com.lorlalio.business.record.mapper.RecordsubpackagesupplydetailMapper;
import com.lorlalio.business.record.service.IRecordsubpackagesupplydetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordsubpackagesupplydetailService")
public class RecordsubpackagesupplydetailServiceImpl extends BaseServiceImpl<RecordsubpackagesupplydetailMapper, RecordsubpackagesupplydetailEntity> implements IRecordsubpackagesupplydetailService {

}
