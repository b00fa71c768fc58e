/*
 * Service for AuthapplyDetailEntity; declares nothing beyond IBaseService typed to that entity.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.AuthapplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAuthapplyDetailService extends IBaseService<AuthapplyDetailEntity> {
}
