/*
 * Registers a Spring bean named recordsubpackageService whose behavior comes entirely from
 * BaseServiceImpl, typed with RecordsubpackageMapper and RecordsubpackageEntity; the class body is
 * empty.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordsubpackageEntity;
import com.lorlalio.business.record.mapper.RecordsubpackageMapper;
import com.lorlalio.business.record.service.IRecordsubpackageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordsubpackageService")
public class RecordsubpackageServiceImpl extends BaseServiceImpl<RecordsubpackageMapper, RecordsubpackageEntity> implements IRecordsubpackageService {

}
