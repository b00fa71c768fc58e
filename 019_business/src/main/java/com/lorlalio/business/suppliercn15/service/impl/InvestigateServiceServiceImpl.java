package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.InvestigateServiceEntity;
import com.lorlalio.business.suppliercn15.mapper.InvestigateServiceMapper;
import com.lorlalio.business.suppliercn15.service.IInvestigateServiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商评估-老供应商条线 服务实现类
 * </p>
 *
 */
@Service("investigateServiceService")
public class InvestigateServiceServiceImpl extends BaseServiceImpl<InvestigateServiceMapper, InvestigateServiceEntity> implements IInvestigateServiceService {

}
