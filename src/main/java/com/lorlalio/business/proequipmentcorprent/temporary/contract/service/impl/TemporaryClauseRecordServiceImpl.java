/*
 * Spring service bean named temporaryClauseRecordService binding BaseServiceImpl to
 * TemporaryClauseRecordMapper and TemporaryClauseRecordEntity; every ITemporaryClauseRecordService
 * operation comes from that base class, since it declares no members.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryClauseRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryClauseRecordMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryClauseRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryClauseRecordService")
public class TemporaryClauseRecordServiceImpl extends BaseServiceImpl<TemporaryClauseRecordMapper, TemporaryClauseRecordEntity> implements ITemporaryClauseRecordService {


}
