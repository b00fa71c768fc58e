package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentInviteDetailRecordEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteDetailRecordMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租招标执行过程
 *
 */
@Service("rentInviteDetailRecordService")
public class RentInviteDetailRecordServiceImpl extends BaseServiceImpl<RentInviteDetailRecordMapper, RentInviteDetailRecordEntity> implements IRentInviteDetailRecordService {

}
