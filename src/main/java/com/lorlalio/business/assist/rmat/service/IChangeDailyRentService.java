/*
 * Service for daily rent change lines, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeDailyRentService extends IBaseService<ChangeDailyRentEntity> {
}
