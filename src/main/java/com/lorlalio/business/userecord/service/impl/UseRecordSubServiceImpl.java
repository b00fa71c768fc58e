package com.lorlalio.business.userecord.service.impl;

import com.lorlalio.business.userecord.bean.UseRecordSubEntity;
import com.lorlalio.business.userecord.mapper.UseRecordSubMapper;
import com.lorlalio.business.userecord.service.IUseRecordSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("useRecordSubService")
public class UseRecordSubServiceImpl extends BaseServiceImpl<UseRecordSubMapper, UseRecordSubEntity> implements IUseRecordSubService {
}
