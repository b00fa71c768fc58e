package com.lorlalio.business.proequipmentcorprent.userecord.service.impl;

import com.lorlalio.business.proequipmentcorprent.userecord.bean.UseRecordSubEntity;
import com.lorlalio.business.proequipmentcorprent.userecord.mapper.UseRecordSubMapper;
import com.lorlalio.business.proequipmentcorprent.userecord.service.IUseRecordSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The equipment lines of a use record (saved with their record as its child rows).
 */
@Service("useRecordSubService")
public class UseRecordSubServiceImpl extends BaseServiceImpl<UseRecordSubMapper, UseRecordSubEntity> implements IUseRecordSubService {
}
