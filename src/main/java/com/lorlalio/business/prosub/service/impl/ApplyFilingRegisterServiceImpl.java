/*
 * Registers the apply filing register service as bean "applyFilingRegisterService". Its selectById
 * and update calls, used by the workflow hooks, come from BaseServiceImpl bound to
 * ApplyFilingRegisterMapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ApplyFilingRegisterEntity;
import com.lorlalio.business.prosub.mapper.ApplyFilingRegisterMapper;
import com.lorlalio.business.prosub.service.IApplyFilingRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("applyFilingRegisterService")
public class ApplyFilingRegisterServiceImpl extends BaseServiceImpl<ApplyFilingRegisterMapper, ApplyFilingRegisterEntity> implements IApplyFilingRegisterService {


}
