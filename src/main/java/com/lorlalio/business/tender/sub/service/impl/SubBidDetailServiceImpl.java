/*
 * Spring service bean named subBidDetailService with no members of its own. Its behavior is
 * inherited from BaseServiceImpl over SubBidDetailMapper and SubBidDetailEntity, or from
 * ISubBidDetailService.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubBidDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubBidDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubBidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subBidDetailService")
public class SubBidDetailServiceImpl extends BaseServiceImpl<SubBidDetailMapper, SubBidDetailEntity> implements ISubBidDetailService {

}
