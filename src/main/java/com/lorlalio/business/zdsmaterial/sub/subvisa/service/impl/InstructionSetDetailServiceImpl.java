/*
 * Spring bean named instructionSetDetailService. It implements IInstructionSetDetailService
 * entirely through BaseServiceImpl, which is bound to InstructionSetDetailMapper and
 * InstructionSetDetailEntity, and it adds no methods or state of its own.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.InstructionSetDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("instructionSetDetailService")
public class InstructionSetDetailServiceImpl extends BaseServiceImpl<InstructionSetDetailMapper, InstructionSetDetailEntity> implements IInstructionSetDetailService {
}
