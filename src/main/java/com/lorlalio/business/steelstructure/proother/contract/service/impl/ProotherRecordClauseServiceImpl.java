/*
 * Service for record clause entities. It has only the generic operations inherited from
 * BaseServiceImpl over ProotherRecordClauseMapper and declares no methods of its own.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordClauseEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherRecordClauseMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prootherRecordClauseService")
public class ProotherRecordClauseServiceImpl extends BaseServiceImpl<ProotherRecordClauseMapper, RecordClauseEntity> implements IProotherRecordClauseService {
}
