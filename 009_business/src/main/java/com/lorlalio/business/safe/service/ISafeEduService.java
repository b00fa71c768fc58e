/*
 * Service contract for SafeEduEntity; it adds nothing beyond the operations of IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeEduEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeEduService extends IBaseService<SafeEduEntity> {

}
