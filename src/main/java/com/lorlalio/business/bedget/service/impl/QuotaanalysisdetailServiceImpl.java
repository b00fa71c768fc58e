package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.QuotaanalysisdetailEntity;
import com.lorlalio.business.bedget.mapper.QuotaanalysisdetailMapper;
import com.lorlalio.business.bedget.service.IQuotaanalysisdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description: 限额设计分析表
*
 */
@Service("quotaanalysisdetailService")
public class QuotaanalysisdetailServiceImpl extends BaseServiceImpl<QuotaanalysisdetailMapper, QuotaanalysisdetailEntity> implements IQuotaanalysisdetailService {


}
