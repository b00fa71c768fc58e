/*
 * A Spring service for InvestigateProjectEntity records. It gets all of its behaviour from
 * BaseServiceImpl, typed with InvestigateProjectMapper, and adds nothing of its own.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.InvestigateProjectEntity;
import com.lorlalio.business.suppliercn15.mapper.InvestigateProjectMapper;
import com.lorlalio.business.suppliercn15.service.IInvestigateProjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("investigateProjectService")
public class InvestigateProjectServiceImpl extends BaseServiceImpl<InvestigateProjectMapper, InvestigateProjectEntity> implements IInvestigateProjectService {


}
