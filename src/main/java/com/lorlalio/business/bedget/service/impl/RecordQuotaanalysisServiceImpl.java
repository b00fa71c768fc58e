package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordQuotaanalysisEntity;
import com.lorlalio.business.bedget.mapper.RecordQuotaanalysisMapper;
import com.lorlalio.business.bedget.service.IRecordQuotaanalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("recordQuotaanalysisService")
public class RecordQuotaanalysisServiceImpl extends BaseServiceImpl<RecordQuotaanalysisMapper, RecordQuotaanalysisEntity> implements IRecordQuotaanalysisService {

}
