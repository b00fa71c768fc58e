/*
 * Service contract for ControlDetailThreeEntity that inherits every operation from IBaseService
 * and adds none.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlDetailThreeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlDetailThreeService extends IBaseService<ControlDetailThreeEntity> {
}
