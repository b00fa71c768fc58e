/*
 * Service contract for TemporaryContractEntity that extends IBaseService with operations on
 * TemporaryContractVO: saving, building by contract id, querying, lookup by code, file removal,
 * deletion and two push operations.
 */
package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.temporary.contract.vo.TemporaryContractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 临时工合同服务类
 */
public interface ITemporaryContractService extends IBaseService<TemporaryContractEntity> {

    TemporaryContractVO saveOrUpdateSupplement(TemporaryContractVO temporaryContractVO);

    TemporaryContractVO addConvertByConId(Long contractId);

    Boolean addSupplementFlag(Long contractId);

    /**
     * Totals come back as a Map keyed by String, built from the filters in the QueryParam.
     */
    Map<String, Object> countContractAmount(QueryParam param);

    TemporaryContractVO querySupplementRecord(Long conId);

    Boolean delContractFile(Long contractId, String fileIds);

    /**
     * Deletes by whole VOs rather than ids and reports the result as a CommonResponse of String.
     */
    CommonResponse<String> deleteByIds(List<TemporaryContractVO> temporaryContractVOS);

    TemporaryContractEntity selectCode(String code);

    void pushContract(TemporaryContractVO temporaryContractVO);

    void pushDelContract(TemporaryContractVO temporaryContractVO);

    /**
     * The caller passes a bill number and a pushBudget flag along with the VO.
     */
    TemporaryContractVO insertOrUpdate(TemporaryContractVO vo, String billNo, boolean pushBudget);

    TemporaryContractVO queryDetail(Long id);
}
