/*
 * Main service contract for temporary contracts, extending IBaseService with supplement handling,
 * amount totals from a QueryParam, file removal, lookup by code, detail queries and contract
 * pushes. TemporaryContractBpmServiceImpl relies on it for selectById, both saveOrUpdate forms,
 * pushContract and pushDelContract during approval callbacks.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ITemporaryContractService extends IBaseService<TemporaryContractEntity> {


    TemporaryContractVO saveOrUpdateSupplement(TemporaryContractVO temporaryContractVO);

    TemporaryContractVO addConvertByConId(Long id);

    Boolean addSupplementFlag(Long id);

    Map<String, Object> countContractAmount(QueryParam queryParam);

    TemporaryContractVO querySupplementRecord(Long id);

    Boolean delContractFile(Long id, String contractFileUrl);

    CommonResponse<String> deleteByIds(List<TemporaryContractVO> temporaryContractVO);

    TemporaryContractEntity selectCode(String deportCode);

    /**
     * The approval callback calls this with a VO mapped from the entity, before saving that
     * entity.
     */
    void pushContract(TemporaryContractVO temporaryContract);

    /**
     * The abandon-approval callback calls this with a VO mapped from the freshly loaded entity.
     */
    void pushDelContract(TemporaryContractVO temporaryContract);

    TemporaryContractVO insertOrUpdate(TemporaryContractVO temporaryContract, String sign, boolean b);

    TemporaryContractVO queryDetail(Long id);
}
