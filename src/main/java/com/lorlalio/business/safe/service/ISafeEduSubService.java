/*
 * Service contract for SafeEduSubEntity; it adds nothing beyond the operations of IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeEduSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeEduSubService extends IBaseService<SafeEduSubEntity> {

}
