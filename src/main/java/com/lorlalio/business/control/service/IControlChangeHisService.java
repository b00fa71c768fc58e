/*
 * Service contract for ControlChangeHisEntity that inherits every operation from IBaseService and
 * adds none.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlChangeHisService extends IBaseService<ControlChangeHisEntity> {
}
