/*
 * Service contract for ControlEntity that inherits all of IBaseService and adds nothing.
 */
package com.lorlalio.business.control.service;

import com.lorlalio.business.control.bean.ControlEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlService extends IBaseService<ControlEntity> {
}
