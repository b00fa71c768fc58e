/*
 * Service contract for ControlDetailFiveEntity that inherits every operation from IBaseService and
 * adds none.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlDetailFiveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlDetailFiveService extends IBaseService<ControlDetailFiveEntity> {
}
