/*
 * Spring service for ChangeRepairEntity, exposed as IChangeRepairService. With no members of its
 * own, all its behaviour is inherited from BaseServiceImpl over ChangeRepairMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangeRepairEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangeRepairMapper;
import com.lorlalio.business.pro.rmat.service.IChangeRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeRepairService")
public class ChangeRepairServiceImpl extends BaseServiceImpl<ChangeRepairMapper, ChangeRepairEntity> implements IChangeRepairService {

}
