/*
 * Service contract for ReplyDetailEntity, implemented by ReplyDetailServiceImpl and adding nothing
 * to IBaseService.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.ReplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReplyDetailService extends IBaseService<ReplyDetailEntity> {
}
