/*
 * Service contract for plan change history records, extending the base service with one detail
 * query.
 */
package com.lorlalio.business.managePlan.service;

import com.lorlalio.business.managePlan.bean.ManagePlanChangeHisEntity;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeHisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 分包总计划变更历史表 服务类
 * </p>
 *
 */
public interface IManagePlanChangeHisService extends IBaseService<ManagePlanChangeHisEntity> {

    ManagePlanChangeHisVO queryDetail(Long id, boolean filterChange);

}
