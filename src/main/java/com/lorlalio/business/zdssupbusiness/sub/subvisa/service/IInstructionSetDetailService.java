/*
 * Declares the service contract for instruction set detail entities, adding no operations beyond
 * those inherited from the generic base service.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.InstructionSetDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInstructionSetDetailService extends IBaseService<InstructionSetDetailEntity> {


}
