/*
 * Service contract for instruction sets. Besides the CRUD it inherits from IBaseService, it saves
 * a VO, pushes a bill out and takes back a pushed status, and sets or reads an instruction set's
 * status by id.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.InstructionSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInstructionSetService extends IBaseService<InstructionSetEntity> {
    InstructionSetVO saveOrUpdate(InstructionSetVO instructionSetVO);

    /**
     * Returns a message. InstructionSetBpmServiceImpl treats any non-blank result as a failed push
     * and throws it.
     */
    String pushBill(InstructionSetEntity instructionSetEntity);

    CommonResponse<InstructionSetVO> pushStatus(InstructionSetVO instructionSetVO);

    /**
     * 修改指令单状态
     *
     * @param instructionSetId  指令单id
     * @param instructionStatus 指令单状态
     */
    void changeInstructionSetStatus(Long instructionSetId, Integer instructionStatus);

    /**
     * @param instructionSetId 指令单的id
     * @return 指令单的对应状态
     */
    Integer queryInstructionSetStatus(Long instructionSetId);
}
