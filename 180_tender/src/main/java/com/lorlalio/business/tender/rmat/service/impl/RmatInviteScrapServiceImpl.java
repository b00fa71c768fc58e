/*
 * Spring service bean named rmatInviteScrapService that binds RmatInviteScrapMapper to
 * RmatInviteScrapEntity through BaseServiceImpl's type parameters; it declares no members, so all
 * behaviour comes from the base class.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteScrapEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteScrapMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteScrapService")
public class RmatInviteScrapServiceImpl extends BaseServiceImpl<RmatInviteScrapMapper, RmatInviteScrapEntity> implements IRmatInviteScrapService {


}
