/*
 * Service contract for SafeMangerPersonCheckEntity; it adds no operations beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeMangerPersonCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeMangerPersonCheckService extends IBaseService<SafeMangerPersonCheckEntity> {

}
