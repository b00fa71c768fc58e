/*
 * Week-fill detail service contract adding deletion of detail rows keyed by a progress id.
 */
package com.lorlalio.business.fill.service;

import com.lorlalio.business.fill.bean.WeekFillDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWeekFillDetailService extends IBaseService<WeekFillDetailEntity> {
    void deleteByProgressId(Long detId);
}
