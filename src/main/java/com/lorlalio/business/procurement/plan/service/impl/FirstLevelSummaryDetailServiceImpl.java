package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.FirstLevelSummaryDetailMapper;
import com.lorlalio.business.procurement.plan.service.IFirstLevelSummaryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("firstLevelSummaryDetailService")
public class FirstLevelSummaryDetailServiceImpl extends BaseServiceImpl<FirstLevelSummaryDetailMapper, FirstLevelSummaryDetailEntity> implements IFirstLevelSummaryDetailService {

}
