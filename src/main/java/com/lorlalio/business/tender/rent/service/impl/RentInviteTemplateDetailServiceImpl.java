package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentInviteTemplateDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteTemplateDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 租赁设备招标，评标表 服务实现类
 * </p>
 *
 */
@Service("rentInviteTemplateDetailService")
public class RentInviteTemplateDetailServiceImpl extends BaseServiceImpl<RentInviteTemplateDetailMapper, RentInviteTemplateDetailEntity> implements IRentInviteTemplateDetailService {

}
