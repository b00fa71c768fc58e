package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordClauseEntity;
import com.lorlalio.business.proother.contract.mapper.RecordClauseMapper;
import com.lorlalio.business.proother.contract.service.IRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: RecordClause
 * @Description: 合同记录——合同交底清单
 */
@Service("recordClauseService")
public class RecordClauseServiceImpl extends BaseServiceImpl<RecordClauseMapper, RecordClauseEntity> implements IRecordClauseService {
}
