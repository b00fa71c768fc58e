package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.SupplementPayPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 补充协议付款计划服务接口类
 *
 */
public interface ISupplementPayPlanService extends IBaseService<SupplementPayPlanEntity> {

}
