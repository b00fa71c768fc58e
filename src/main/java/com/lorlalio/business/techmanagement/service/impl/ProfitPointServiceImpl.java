package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.ProfitPointEntity;
import com.lorlalio.business.techmanagement.mapper.ProfitPointMapper;
import com.lorlalio.business.techmanagement.service.IProfitPointService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 创效点策划
 */
@Service("profitPointService")
public class ProfitPointServiceImpl extends BaseServiceImpl<ProfitPointMapper, ProfitPointEntity> implements IProfitPointService {
}
