/*
 * Declares the service contract for CheckDetailEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.wzxt.service;

import com.lorlalio.business.wzxt.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {
}
