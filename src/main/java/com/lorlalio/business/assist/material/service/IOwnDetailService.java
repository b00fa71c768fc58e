/*
 * Typed service contract for OwnDetailEntity with only the generic IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.OwnDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOwnDetailService extends IBaseService<OwnDetailEntity> {

}
