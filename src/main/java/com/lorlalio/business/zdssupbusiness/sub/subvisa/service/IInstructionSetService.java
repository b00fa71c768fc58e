/*
 * Service contract for instruction set entities: beyond the inherited base operations it adds a
 * request-driven bill sync, a status update by id and a status lookup by id.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IInstructionSetService extends IBaseService<InstructionSetEntity> {

    CommonResponse<String> syncBill(HttpServletRequest request);

    void changeInstructionSetStatus(Long id, Integer status);

    Integer queryInstructionSetStatus(Long id);
}
