/*
 * Spring service bean named rmatInviteRepairService that binds RmatInviteRepairMapper to
 * RmatInviteRepairEntity through BaseServiceImpl's type parameters; it declares no members, so all
 * behaviour comes from the base class.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteRepairEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteRepairMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteRepairService")
public class RmatInviteRepairServiceImpl extends BaseServiceImpl<RmatInviteRepairMapper, RmatInviteRepairEntity> implements IRmatInviteRepairService {


}
