/*
 * Service contract for ControlDetailTwoEntity that inherits every operation from IBaseService and
 * adds none.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlDetailTwoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlDetailTwoService extends IBaseService<ControlDetailTwoEntity> {
}
