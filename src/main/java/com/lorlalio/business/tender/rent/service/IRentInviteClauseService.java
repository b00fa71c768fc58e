package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  招标条款服务类
 * </p>
 *
 */
public interface IRentInviteClauseService extends IBaseService<RentInviteClauseEntity> {

}
