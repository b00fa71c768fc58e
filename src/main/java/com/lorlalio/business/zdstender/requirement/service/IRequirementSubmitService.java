/*
 * Extends the generic submission service with approval-state updates, batch deletion and syncing
 * of a RequirementSubmitVO.
 */
package com.lorlalio.business.zdstender.requirement.service;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSubmitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import java.util.List;

public interface IRequirementSubmitService extends IBaseService<RequirementSubmitEntity> {

    void updateApprState(Long billId, Integer statusCode, String reason, Long apprId);

    void delete(List<RequirementSubmitVO> vos);

    /**
     * Returns a CommonResponse to the caller. By contrast, asyncSyncRequirement below returns
     * void, so its caller gets nothing back to check.
     */
    CommonResponse<String> syncNew(RequirementSubmitVO requirementSubmitVO);

    void asyncSyncRequirement(RequirementSubmitVO requirementSubmitVO);
}
