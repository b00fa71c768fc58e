package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentInviteClauseEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteClauseMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  招标条款服务实现类
 * </p>
 *
 */
@Service("rentInviteClauseService")
public class RentInviteClauseServiceImpl extends BaseServiceImpl<RentInviteClauseMapper, RentInviteClauseEntity> implements IRentInviteClauseService {

}
