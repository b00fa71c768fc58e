package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.SubContractDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISubContractDetailService extends IBaseService<SubContractDetailEntity> {
    List<SubContractDetailEntity> getAllBySourceIds(List<String> sourceSubDetailIds);

    /**
     * Returns a map keyed by Long instead of a list, for direct lookups by id.
     */
    Map<Long, SubContractDetailEntity> getAllByIds(List<Long> originSubDetailIds);

    void cancelByContractIds(List<Long> contractIds);

    List<SubContractDetailVO> getByContractId(Long contractId);

    List<SubContractDetailVO> getBySubContractId(Long contractId);

    /**
     * Groups results into one list per Long key. It also takes a list of material codes.
     */
    Map<Long, List<SubContractDetailEntity>> getAllByConIds(List<Long> originContractIds, List<String> materialCode);
}
