/*
 * Service for record other-cost entities. It has only the generic operations inherited from
 * BaseServiceImpl over ProotherRecordOtherCostMapper and declares no methods of its own.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordOtherCostEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherRecordOtherCostMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherRecordOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prootherRecordOtherCostService")
public class ProotherRecordOtherCostServiceImpl extends BaseServiceImpl<ProotherRecordOtherCostMapper, RecordOtherCostEntity> implements IProotherRecordOtherCostService {
}
