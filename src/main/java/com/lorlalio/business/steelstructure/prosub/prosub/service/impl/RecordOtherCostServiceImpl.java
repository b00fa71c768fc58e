/*
 * Registers a Spring service bean named recordOtherCostService that ties RecordOtherCostMapper to
 * RecordOtherCostEntity through BaseServiceImpl. It declares no members of its own, so all of its
 * behaviour comes from that base class.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordOtherCostEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.RecordOtherCostMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IRecordOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordOtherCostService")
public class RecordOtherCostServiceImpl extends BaseServiceImpl<RecordOtherCostMapper, RecordOtherCostEntity> implements IRecordOtherCostService {
}
