/*
 * Service contract for SettleLoseEntity with no methods beyond those inherited from IBaseService.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleLoseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleLoseService extends IBaseService<SettleLoseEntity> {

}
