package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.InvestigateEntity;
import com.lorlalio.business.suppliercn15.mapper.InvestigateMapper;
import com.lorlalio.business.suppliercn15.service.IInvestigateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商评估单 服务实现类
 * </p>
 *
 */
@Service("investigateService")
public class InvestigateServiceImpl extends BaseServiceImpl<InvestigateMapper, InvestigateEntity> implements IInvestigateService {

}
