/*
 * Service contract over PayForegiftPlanEntity that declares nothing beyond IBaseService.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayForegiftPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayForegiftPlanService extends IBaseService<PayForegiftPlanEntity> {

}
