/*
 * Month-fill service contract that adds a query returning a MonthFillVO for a given id.
 */
package com.lorlalio.business.fill.service;

import com.lorlalio.business.fill.bean.MonthFillEntity;
import com.lorlalio.business.fill.vo.MonthFillVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMonthFillService extends IBaseService<MonthFillEntity> {

    MonthFillVO queryDetail(Long id);
}
