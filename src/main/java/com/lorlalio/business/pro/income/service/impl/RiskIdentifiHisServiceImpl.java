package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.RiskIdentifiHisEntity;
import com.lorlalio.business.pro.income.mapper.RiskIdentifiHisMapper;
import com.lorlalio.business.pro.income.service.IRiskIdentifiHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 风险识别表历史记录服务实现
 * @ClassNmae RiskIdentifiHisServiceImpl
 */
@Service("riskIdentifiHisService")
public class RiskIdentifiHisServiceImpl extends BaseServiceImpl<RiskIdentifiHisMapper, RiskIdentifiHisEntity> implements IRiskIdentifiHisService {
}
