/*
 * Month-fill detail service contract adding deletion of detail rows keyed by a progress id.
 */
package com.lorlalio.business.fill.service;

import com.lorlalio.business.fill.bean.MonthFillDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMonthFillDetailService extends IBaseService<MonthFillDetailEntity> {

    void deleteByProgressId(Long id);
}
