package com.lorlalio.business.userecord.service.impl;

import com.lorlalio.business.userecord.bean.UseRecordSubEntity;
import com.lorlalio.business.userecord.mapper.UseRecordSubMapper;
import com.lorlalio.business.userecord.service.IUseRecordSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of UseRecordSubEntity; adds nothing to BaseServiceImpl.
 */
@Service("useRecordSubService")
public class UseRecordSubServiceImpl extends BaseServiceImpl<UseRecordSubMapper, UseRecordSubEntity> implements IUseRecordSubService {
}
