/*
 * Exposes the ISubTalkDetailService operations for SubTalkDetailEntity through
 * SubTalkDetailMapper. It declares no members of its own, so everything it does comes from the
 * inherited BaseServiceImpl.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubTalkDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubTalkDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubTalkDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subTalkDetailService")
public class SubTalkDetailServiceImpl   extends BaseServiceImpl<SubTalkDetailMapper, SubTalkDetailEntity> implements ISubTalkDetailService {

}
