/*
 * Service contract for StandardHourSubtableConfigEntity whose methods all come from IBaseService.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.StandardHourSubtableConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStandardHourSubtableConfigService extends IBaseService<StandardHourSubtableConfigEntity> {
}
