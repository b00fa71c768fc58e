package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.SubDeclarePlanBiddingUnitDetailEntity;
import com.lorlalio.business.plan.mapper.SubDeclarePlanBiddingUnitDetailMapper;
import com.lorlalio.business.plan.service.ISubDeclarePlanBiddingUnitDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName SubDeclarePlanBiddingUnitDetailServiceImpl
 * @Desc 上报计划待招单位明细服务实现类
 **/
@Service("subDeclarePlanBiddingUnitDetailService")
public class SubDeclarePlanBiddingUnitDetailServiceImpl extends BaseServiceImpl<SubDeclarePlanBiddingUnitDetailMapper, SubDeclarePlanBiddingUnitDetailEntity> implements ISubDeclarePlanBiddingUnitDetailService {
}
