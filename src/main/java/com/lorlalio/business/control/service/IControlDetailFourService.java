/*
 * Service contract for ControlDetailFourEntity that inherits every operation from IBaseService and
 * adds none.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlDetailFourEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlDetailFourService extends IBaseService<ControlDetailFourEntity> {
}
