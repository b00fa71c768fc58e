/*
 * Month-light service contract that adds nothing to the generic base service operations.
 */
package com.lorlalio.business.fill.service;

import com.lorlalio.business.fill.bean.MonthLightEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMonthLightService extends IBaseService<MonthLightEntity> {
}
