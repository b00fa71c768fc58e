/*
 * Service contract for ControlChangeEntity that inherits every operation from IBaseService and
 * adds none.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlChangeService extends IBaseService<ControlChangeEntity> {
}
