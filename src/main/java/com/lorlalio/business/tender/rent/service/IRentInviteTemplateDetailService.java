package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁设备招标，评标表 服务类
 * </p>
 *
 */
public interface IRentInviteTemplateDetailService extends IBaseService<RentInviteTemplateDetailEntity> {

}
