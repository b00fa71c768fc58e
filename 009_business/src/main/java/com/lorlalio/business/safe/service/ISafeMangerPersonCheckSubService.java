/*
 * Service contract for SafeMangerPersonCheckSubEntity; it adds no operations beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeMangerPersonCheckSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeMangerPersonCheckSubService extends IBaseService<SafeMangerPersonCheckSubEntity> {

}
