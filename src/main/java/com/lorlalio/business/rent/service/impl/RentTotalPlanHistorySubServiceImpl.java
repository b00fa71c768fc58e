package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentTotalPlanHistorySubEntity;
import com.lorlalio.business.rent.mapper.RentTotalPlanHistorySubMapper;
import com.lorlalio.business.rent.service.IRentTotalPlanHistorySubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 设备租赁总计划历史-设备与时间关系表表服务实现类
 *
 */
@Service("rentTotalPlanHistorySubService")
public class RentTotalPlanHistorySubServiceImpl extends BaseServiceImpl<RentTotalPlanHistorySubMapper, RentTotalPlanHistorySubEntity> implements IRentTotalPlanHistorySubService {

}
