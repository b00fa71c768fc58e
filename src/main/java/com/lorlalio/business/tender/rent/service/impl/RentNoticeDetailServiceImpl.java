package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentNoticeDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentNoticeDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentNoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租中标通知明细
 *
 */
@Service("rentNoticeDetailService")
public class RentNoticeDetailServiceImpl extends BaseServiceImpl<RentNoticeDetailMapper, RentNoticeDetailEntity> implements IRentNoticeDetailService {

}
