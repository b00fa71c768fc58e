/*
 * Service contract for StandardHourDetailEntity using only IBaseService methods.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.StandardHourDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStandardHourDetailService extends IBaseService<StandardHourDetailEntity> {
}
