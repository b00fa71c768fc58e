/*
 * Registers a Spring service bean named changeRepairService with no code of its own. All behaviour
 * comes from BaseServiceImpl, bound to ChangeRepairMapper and ChangeRepairEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeRepairEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeRepairMapper;
import com.lorlalio.business.assist.rmat.service.IChangeRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeRepairService")
public class ChangeRepairServiceImpl extends BaseServiceImpl<ChangeRepairMapper, ChangeRepairEntity> implements IChangeRepairService {

}
