/*
 * Supplies the SafeCheckEntity data service. Its behaviour is inherited from BaseServiceImpl,
 * bound to SafeCheckMapper, and the class adds no members.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.SafeCheckEntity;
import com.lorlalio.business.projectmanage.mapper.SafeCheckMapper;
import com.lorlalio.business.projectmanage.service.ISafeCheckService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name safeCheckService is kept apart from safeCheck, which the approval-hook class uses.
 */
@Service("safeCheckService")
public class SafeCheckServiceImpl extends BaseServiceImpl<SafeCheckMapper, SafeCheckEntity> implements ISafeCheckService {
}
