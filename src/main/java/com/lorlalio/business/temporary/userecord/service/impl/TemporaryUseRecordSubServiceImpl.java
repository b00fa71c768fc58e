package com.lorlalio.business.temporary.userecord.service.impl;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.business.temporary.userecord.mapper.TemporaryUseRecordSubMapper;
import com.lorlalio.business.temporary.userecord.service.ITemporaryUseRecordSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("temporaryUseRecordSubService")
public class TemporaryUseRecordSubServiceImpl extends BaseServiceImpl<TemporaryUseRecordSubMapper, TemporaryUseRecordSubEntity> implements ITemporaryUseRecordSubService {
}
