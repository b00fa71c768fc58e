package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.RiskIdentifiEntity;
import com.lorlalio.business.pro.income.mapper.RiskIdentifiMapper;
import com.lorlalio.business.pro.income.service.IRiskIdentifiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 风险识别表服务实现
 * @ClassNmae RiskIdentifiServiceImpl
 */
@Service("riskIdentifiService")
public class RiskIdentifiServiceImpl extends BaseServiceImpl<RiskIdentifiMapper, RiskIdentifiEntity> implements IRiskIdentifiService {
}
