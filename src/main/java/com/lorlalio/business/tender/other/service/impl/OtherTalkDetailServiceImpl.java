/*
 * Service bean that takes all its behavior from BaseServiceImpl, bound to OtherTalkDetailMapper
 * and OtherTalkDetailEntity, and neither adds nor overrides anything.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherTalkDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherTalkDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherTalkDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named otherTalkDetailService, which keeps it apart from the otherTalkDetail hook bean.
 */
@Service("otherTalkDetailService")
public class OtherTalkDetailServiceImpl extends BaseServiceImpl<OtherTalkDetailMapper, OtherTalkDetailEntity> implements IOtherTalkDetailService {

}
