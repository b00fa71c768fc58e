package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.QuotadesignEntity;
import com.lorlalio.business.bedget.mapper.QuotadesignMapper;
import com.lorlalio.business.bedget.service.IQuotadesignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description: 限额设计确认单
 *
 */
@Service("quotadesignService")
public class QuotadesignServiceImpl extends BaseServiceImpl<QuotadesignMapper, QuotadesignEntity> implements IQuotadesignService {


}
