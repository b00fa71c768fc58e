package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The rows of a material invitation (a 定标立项's name the invitations it is taken from as planId).
 */
public interface IStuffInviteDetailRecordService extends IBaseService<StuffInviteDetailRecordEntity> {

}
