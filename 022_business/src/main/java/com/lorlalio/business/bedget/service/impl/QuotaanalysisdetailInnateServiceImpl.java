package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.QuotaanalysisdetailInnateEntity;
import com.lorlalio.business.bedget.mapper.QuotaanalysisdetailInnateMapper;
import com.lorlalio.business.bedget.service.IQuotaanalysisdetailInnateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description: 限额设计分析表-固有工程模型
*
 */
@Service("quotaanalysisdetailInnateService")
public class QuotaanalysisdetailInnateServiceImpl extends BaseServiceImpl<QuotaanalysisdetailInnateMapper, QuotaanalysisdetailInnateEntity> implements IQuotaanalysisdetailInnateService {


}
