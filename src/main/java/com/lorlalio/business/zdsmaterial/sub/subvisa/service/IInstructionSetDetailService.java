/*
 * Service contract for InstructionSetDetailEntity that adds nothing to the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInstructionSetDetailService extends IBaseService<InstructionSetDetailEntity> {
}
