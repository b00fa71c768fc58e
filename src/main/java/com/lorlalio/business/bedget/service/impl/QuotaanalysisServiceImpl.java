package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.QuotaanalysisEntity;
import com.lorlalio.business.bedget.mapper.QuotaanalysisMapper;
import com.lorlalio.business.bedget.service.IQuotaanalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description: 限额设计分析单（新）
*
 */
@Service("quotaanalysisService")
public class QuotaanalysisServiceImpl extends BaseServiceImpl<QuotaanalysisMapper, QuotaanalysisEntity> implements IQuotaanalysisService {


}
