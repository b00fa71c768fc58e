/*
 * Service contract for ControlDetailEntity that inherits every operation from IBaseService and
 * adds none.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlDetailService extends IBaseService<ControlDetailEntity> {
}
