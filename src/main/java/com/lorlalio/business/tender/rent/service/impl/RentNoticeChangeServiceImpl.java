package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentNoticeChangeEntity;
import com.lorlalio.business.tender.rent.mapper.RentNoticeChangeMapper;
import com.lorlalio.business.tender.rent.service.IRentNoticeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租-中标通知书变更流程
 *
 */
@Service("rentNoticeChangeService")
public class RentNoticeChangeServiceImpl extends BaseServiceImpl<RentNoticeChangeMapper, RentNoticeChangeEntity> implements IRentNoticeChangeService {

}
