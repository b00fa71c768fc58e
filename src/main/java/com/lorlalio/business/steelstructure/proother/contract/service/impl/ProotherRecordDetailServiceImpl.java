/*
 * Service for record detail entities. It has only the generic operations inherited from
 * BaseServiceImpl over ProotherRecordDetailMapper and declares no methods of its own.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordDetailEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherRecordDetailMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prootherRecordDetailService")
public class ProotherRecordDetailServiceImpl extends BaseServiceImpl<ProotherRecordDetailMapper, RecordDetailEntity> implements IProotherRecordDetailService {
}
