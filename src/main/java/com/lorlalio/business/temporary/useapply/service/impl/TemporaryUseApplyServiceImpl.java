/*
 * Spring service for TemporaryUseApplyEntity, registered as temporaryUseApplyService. It binds
 * TemporaryUseApplyMapper as the mapper type of BaseServiceImpl and adds no methods of its own.
 */
package com.lorlalio.business.temporary.useapply.service.impl;

import com.lorlalio.business.temporary.useapply.bean.TemporaryUseApplyEntity;
import com.lorlalio.business.temporary.useapply.mapper.TemporaryUseApplyMapper;
import com.lorlalio.business.temporary.useapply.service.ITemporaryUseApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryUseApplyService")
public class TemporaryUseApplyServiceImpl extends BaseServiceImpl<TemporaryUseApplyMapper, TemporaryUseApplyEntity> implements ITemporaryUseApplyService {
}
