/*
 * Service for tender bills, adding nothing to the IBaseService methods.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.TenderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITenderService extends IBaseService<TenderEntity> {

}
