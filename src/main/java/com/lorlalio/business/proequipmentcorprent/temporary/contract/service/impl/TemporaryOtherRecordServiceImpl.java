/*
 * Registers "temporaryOtherRecordService" for other-record entities; it relies wholly on
 * BaseServiceImpl, which works through TemporaryOtherRecordMapper for every read and write.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryOtherRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryOtherRecordMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryOtherRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryOtherRecordService")
public class TemporaryOtherRecordServiceImpl extends BaseServiceImpl<TemporaryOtherRecordMapper, TemporaryOtherRecordEntity> implements ITemporaryOtherRecordService {
}
