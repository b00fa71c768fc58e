/*
 * Service contract for SafeMangerPersonCheckTabEntity; it adds no operations beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeMangerPersonCheckTabEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeMangerPersonCheckTabService extends IBaseService<SafeMangerPersonCheckTabEntity> {

}
