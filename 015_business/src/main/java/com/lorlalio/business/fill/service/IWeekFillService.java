/*
 * Week-fill service contract that adds a query returning a WeekFillVO for a given id.
 */
package com.lorlalio.business.fill.service;

import com.lorlalio.business.fill.bean.WeekFillEntity;
import com.lorlalio.business.fill.vo.WeekFillVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWeekFillService extends IBaseService<WeekFillEntity> {
    WeekFillVO queryDetail(Long tid);
}
