/*
 * Service contract for check detail rows that adds nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {
}
