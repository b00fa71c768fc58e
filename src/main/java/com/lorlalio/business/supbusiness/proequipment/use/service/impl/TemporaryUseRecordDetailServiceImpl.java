/*
 * Service for temporary use record detail entities that declares nothing of its own, so every
 * persistence operation comes from BaseServiceImpl bound to TemporaryUseRecordDetailMapper,
 * registered as temporaryUseRecordDetailService.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service.impl;

import com.lorlalio.business.supbusiness.proequipment.use.bean.TemporaryUseRecordDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.use.mapper.TemporaryUseRecordDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.use.service.ITemporaryUseRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryUseRecordDetailService")
public class TemporaryUseRecordDetailServiceImpl extends BaseServiceImpl<TemporaryUseRecordDetailMapper, TemporaryUseRecordDetailEntity> implements ITemporaryUseRecordDetailService {
}
