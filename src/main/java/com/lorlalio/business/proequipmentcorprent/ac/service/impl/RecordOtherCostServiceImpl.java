/*
 * Supplies the other-cost record service bean with no code of its own, so reads and writes run
 * through BaseServiceImpl typed to RecordOtherCostMapper and RecordOtherCostEntity.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordOtherCostEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.RecordOtherCostMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IRecordOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordOtherCostService")
public class RecordOtherCostServiceImpl extends BaseServiceImpl<RecordOtherCostMapper, RecordOtherCostEntity> implements IRecordOtherCostService {

}
