package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordQuotaanalysisdetailEntity;
import com.lorlalio.business.bedget.mapper.RecordQuotaanalysisdetailMapper;
import com.lorlalio.business.bedget.service.IRecordQuotaanalysisdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("recordQuotaanalysisdetailService")
public class RecordQuotaanalysisdetailServiceImpl extends BaseServiceImpl<RecordQuotaanalysisdetailMapper, RecordQuotaanalysisdetailEntity> implements IRecordQuotaanalysisdetailService {

}
