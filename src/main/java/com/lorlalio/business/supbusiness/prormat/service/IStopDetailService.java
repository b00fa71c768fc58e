/*
 * Service contract for StopDetailEntity with no methods beyond those inherited from IBaseService.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.StopDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStopDetailService extends IBaseService<StopDetailEntity> {

}
