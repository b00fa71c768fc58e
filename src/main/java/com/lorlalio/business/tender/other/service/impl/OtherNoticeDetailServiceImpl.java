package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherNoticeDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherNoticeDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherNoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 中标通知书明细表
 */
@Service("otherNoticeDetailService")
public class OtherNoticeDetailServiceImpl extends BaseServiceImpl<OtherNoticeDetailMapper, OtherNoticeDetailEntity> implements IOtherNoticeDetailService {
}
