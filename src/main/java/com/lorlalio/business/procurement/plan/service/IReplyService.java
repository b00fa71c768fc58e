/*
 * IBaseService bound to ReplyEntity; ReplyServiceImpl implements it, and it declares no methods.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.ReplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReplyService extends IBaseService<ReplyEntity> {
}
