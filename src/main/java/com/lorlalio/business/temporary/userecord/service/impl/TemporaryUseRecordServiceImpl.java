/*
 * Service bean of the use record rows, registered as temporaryUseRecordService; all its operations
 * come from BaseServiceImpl over TemporaryUseRecordMapper.
 */
package com.lorlalio.business.temporary.userecord.service.impl;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordEntity;
import com.lorlalio.business.temporary.userecord.mapper.TemporaryUseRecordMapper;
import com.lorlalio.business.temporary.userecord.service.ITemporaryUseRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("temporaryUseRecordService")
public class TemporaryUseRecordServiceImpl extends BaseServiceImpl<TemporaryUseRecordMapper, TemporaryUseRecordEntity> implements ITemporaryUseRecordService {
}
