/*
 * Service contract for auditor sets that goes beyond IBaseService. It loads the set for one
 * project, saves or updates a set from a view object, and answers contract questions from an
 * AuditorContractDetailVO.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorContractDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorSetEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.AuditorContractDetailVO;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.AuditorSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IAuditorSetService extends IBaseService<AuditorSetEntity> {

    CommonResponse<AuditorSetVO> auditorSetByProjectId(Long projectId);

    CommonResponse<AuditorSetVO> saveOrUpdate(AuditorSetVO auditorSetVO);

    CommonResponse<Boolean> queryContract(AuditorContractDetailVO auditorContractDetailVO);

    /**
     * Returns contract ids only, while subContractList returns whole detail entities for a single
     * subId.
     */
    List<Long> queryNotInContractId(AuditorContractDetailVO auditorContractDetailVO);

    List<AuditorContractDetailEntity> subContractList(Long subId);
}
