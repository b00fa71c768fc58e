/*
 * Service contract for apply sub-records, adding nothing beyond the inherited base service
 * operations.
 */
package com.lorlalio.business.othprice.service;

import com.lorlalio.business.othprice.bean.OtherApplySubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherApplySubService extends IBaseService<OtherApplySubEntity> {

}
