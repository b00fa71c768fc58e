/*
 * Supplies the ThreeBoardEntity data service. Its behaviour is inherited from BaseServiceImpl,
 * bound to ThreeBoardMapper, and the class adds no members.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ThreeBoardEntity;
import com.lorlalio.business.projectmanage.mapper.ThreeBoardMapper;
import com.lorlalio.business.projectmanage.service.IThreeBoardService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as threeBoardService, a separate bean from the threeBoard approval-hook class.
 */
@Service("threeBoardService")
public class ThreeBoardServiceImpl extends BaseServiceImpl<ThreeBoardMapper, ThreeBoardEntity> implements IThreeBoardService {
}
