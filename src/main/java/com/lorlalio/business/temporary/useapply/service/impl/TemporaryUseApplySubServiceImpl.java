/*
 * Spring service for TemporaryUseApplySubEntity, registered as temporaryUseApplySubService. It
 * binds TemporaryUseApplySubMapper into BaseServiceImpl and declares no methods of its own.
 */
package com.lorlalio.business.temporary.useapply.service.impl;

import com.lorlalio.business.temporary.useapply.bean.TemporaryUseApplySubEntity;
import com.lorlalio.business.temporary.useapply.mapper.TemporaryUseApplySubMapper;
import com.lorlalio.business.temporary.useapply.service.ITemporaryUseApplySubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryUseApplySubService")
public class TemporaryUseApplySubServiceImpl extends BaseServiceImpl<TemporaryUseApplySubMapper, TemporaryUseApplySubEntity> implements ITemporaryUseApplySubService {
}
