/*
 * Service contract for InstructionSetEntity records. Beyond the generic IBaseService operations,
 * it adds a save that takes and returns a view object, outbound push and status operations, and
 * status reads and writes keyed by a contract id.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.InstructionSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 指令集
 **/
public interface IInstructionSetService extends IBaseService<InstructionSetEntity> {

    InstructionSetVO saveOrUpdate(InstructionSetVO vo);

    /**
     * 推送业务单据
     */
    public String pushBill(InstructionSetEntity entity);

    /**
     * 回传推送状态
     */
    public CommonResponse<InstructionSetVO> pushStatus(InstructionSetVO vo);

    /**
     * Status writes and reads are keyed by a contract id rather than an instruction set id.
     */
    void changeInstructionSetStatus(Long contractId, Integer contractZt);

    Integer queryInstructionSetStatus(Long contractId);

    void createInstructionSet(SubRelateEntity vo);
}
