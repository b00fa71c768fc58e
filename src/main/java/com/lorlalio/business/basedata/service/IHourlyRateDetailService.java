/*
 * Service contract for HourlyRateDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.HourlyRateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHourlyRateDetailService extends IBaseService<HourlyRateDetailEntity> {
}
