/*
 * Service contract for TemporaryContractChangeEntity that adds, on top of IBaseService, saving and
 * building TemporaryContractChangeVO objects, queries by id, and operations that report their
 * outcome through CommonResponse of String.
 */
package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.business.temporary.contract.vo.TemporaryContractChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工变更合同服务类
 */
public interface ITemporaryContractChangeService extends IBaseService<TemporaryContractChangeEntity> {

    TemporaryContractChangeVO saveOrUpdates(TemporaryContractChangeVO vo);

    TemporaryContractChangeVO addConvertByConId(Long id, Long conId);

    //查询补充协议
    TemporaryContractChangeVO queryDetailRecord(Long id);

    Boolean editChangeFlag(Long conId);

    void queryBpm(Long id);

    /**
     * Besides the id it takes a process instance string and a Boolean flag, and answers with a
     * CommonResponse instead of a plain value.
     */
    CommonResponse<String> effectiveSaveWriteContract(Long id, String processIns, Boolean isByCommunication);

    CommonResponse<String> deleteById(Long id);
}
