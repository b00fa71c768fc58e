/*
 * Service contract for SupOutStoreSubEntity with nothing beyond IBaseService.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupOutStoreSubService extends IBaseService<SupOutStoreSubEntity> {

}
