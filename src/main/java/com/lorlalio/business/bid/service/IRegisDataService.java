/*
 * Service for registration data bills, offering only the inherited IBaseService methods.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.RegisDataEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRegisDataService extends IBaseService<RegisDataEntity> {

}
