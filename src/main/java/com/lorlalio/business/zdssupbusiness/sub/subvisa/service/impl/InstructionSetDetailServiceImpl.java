/*
 * Spring bean named instructionSetDetailService that supplies instruction set detail persistence
 * entirely through the generic base service wired to InstructionSetDetailMapper, with no methods
 * of its own.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.InstructionSetDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.InstructionSetDetailMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.IInstructionSetDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("instructionSetDetailService")
public class InstructionSetDetailServiceImpl extends BaseServiceImpl<InstructionSetDetailMapper, InstructionSetDetailEntity> implements IInstructionSetDetailService {

}
