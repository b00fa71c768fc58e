/*
 * Service contract for bid detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffBidDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffBidDetailService extends IBaseService<StuffBidDetailEntity> {

}
