/*
 * Service contract for LoseDetailEntity with no methods beyond those inherited from IBaseService.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.LoseDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILoseDetailService extends IBaseService<LoseDetailEntity> {

}
