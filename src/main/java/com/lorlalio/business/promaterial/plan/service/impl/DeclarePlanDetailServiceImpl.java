package com.lorlalio.business.promaterial.plan.service.impl;

import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.mapper.DeclarePlanDetailMapper;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 上报计划子表
 *
 */
@Service("declarePlanDetailService")
public class DeclarePlanDetailServiceImpl extends BaseServiceImpl<DeclarePlanDetailMapper, DeclarePlanDetailEntity> implements IDeclarePlanDetailService {

}
