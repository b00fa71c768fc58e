/*
 * Spring service registered as otherBidDetailService over OtherBidDetailMapper and
 * OtherBidDetailEntity; it declares no members, so all of its behaviour is inherited from
 * BaseServiceImpl.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherBidDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherBidDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherBidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherBidDetailService")
public class OtherBidDetailServiceImpl extends BaseServiceImpl<OtherBidDetailMapper, OtherBidDetailEntity> implements IOtherBidDetailService {
}
