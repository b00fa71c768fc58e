/*
 * Provides the record-detail service bean with an empty class body, so its operations come from
 * BaseServiceImpl typed to RecordDetailMapper and RecordDetailEntity, or from the interface.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordDetailEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.RecordDetailMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordDetailService")
public class RecordDetailServiceImpl extends BaseServiceImpl<RecordDetailMapper, RecordDetailEntity> implements IRecordDetailService {

}
