/*
 * Service for AuthapplyEntity; declares nothing beyond IBaseService typed to that entity.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.AuthapplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAuthapplyService extends IBaseService<AuthapplyEntity> {
}
