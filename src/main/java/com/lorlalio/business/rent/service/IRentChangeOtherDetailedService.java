/*
 * Types IBaseService to RentChangeOtherDetailedEntity; it has no methods beyond those the base
 * interface declares.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeOtherDetailedService extends IBaseService<RentChangeOtherDetailedEntity> {


}
