package com.lorlalio.business.userecord.service.impl;

import com.lorlalio.business.userecord.bean.UseRecordEntity;
import com.lorlalio.business.userecord.mapper.UseRecordMapper;
import com.lorlalio.business.userecord.service.IUseRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of UseRecordEntity; adds nothing to BaseServiceImpl.
 */
@Service("useRecordService")
public class UseRecordServiceImpl extends BaseServiceImpl<UseRecordMapper, UseRecordEntity> implements IUseRecordService {
}
