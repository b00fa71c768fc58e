/*
 * Service contract for HourlyRateEntity with only IBaseService methods.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.HourlyRateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHourlyRateService extends IBaseService<HourlyRateEntity> {
}
