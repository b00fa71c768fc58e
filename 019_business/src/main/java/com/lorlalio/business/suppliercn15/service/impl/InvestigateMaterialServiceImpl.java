/*
 * A Spring service for InvestigateMaterialEntity records. It gets all of its behaviour from
 * BaseServiceImpl, typed with InvestigateMaterialMapper, and adds nothing of its own.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.InvestigateMaterialEntity;
import com.lorlalio.business.suppliercn15.mapper.InvestigateMaterialMapper;
import com.lorlalio.business.suppliercn15.service.IInvestigateMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("investigateMaterialService")
public class InvestigateMaterialServiceImpl extends BaseServiceImpl<InvestigateMaterialMapper, InvestigateMaterialEntity> implements IInvestigateMaterialService {


}
