/*
 * Registers the Spring bean recordOtherCostService, which serves RecordOtherCostEntity rows
 * through RecordOtherCostMapper; it has no body, so every operation it offers is
 * BaseServiceImpl's.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.RecordOtherCostEntity;
import com.lorlalio.business.sub.mapper.RecordOtherCostMapper;
import com.lorlalio.business.sub.service.IRecordOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("recordOtherCostService")
public class RecordOtherCostServiceImpl extends BaseServiceImpl<RecordOtherCostMapper, RecordOtherCostEntity> implements IRecordOtherCostService {

}
