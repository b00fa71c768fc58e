/*
 * Service over SubContractDetailEntity. Its batch read by Long ids returns a map keyed by Long id,
 * and two reads taking a Long contract id return SubContractDetailVO lists.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.SubContractDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISubContractDetailService extends IBaseService<SubContractDetailEntity> {

    Map<Long, SubContractDetailEntity> getAllByIds(List<Long> originSubDetailIds);

    List<SubContractDetailVO> getByContractId(Long contractId);

    List<SubContractDetailVO> getBySubContractId(Long contractId);
}
