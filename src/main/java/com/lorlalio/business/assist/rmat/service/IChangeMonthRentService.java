/*
 * Service for monthly rent change lines, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeMonthRentService extends IBaseService<ChangeMonthRentEntity> {
}
