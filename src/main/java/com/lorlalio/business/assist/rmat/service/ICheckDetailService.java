/*
 * Service for check detail entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {
}
