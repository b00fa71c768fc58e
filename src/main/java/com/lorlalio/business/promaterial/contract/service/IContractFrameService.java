/*
 * Service contract for framework contracts: saving from a ContractFrameVO, an expiry reminder run,
 * and a paged query with a matching total. Unlike the mapper methods of the same names, the query
 * methods take no date argument.
 */
package com.lorlalio.business.promaterial.contract.service;

import com.lorlalio.business.promaterial.contract.bean.ContractFrameEntity;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractFrameService extends IBaseService<ContractFrameEntity> {

    CommonResponse<ContractFrameVO> saveOrUpdate(ContractFrameVO changeVO);

    CommonResponse<String> expireReminder();

    List<ContractFrameVO> queryContractFrame(Long projectId, List<Long> orgIds, Integer pageNumber, Integer pageSize);

    Long queryFrameTotal( Long projectId, List<Long> orgIds, Integer pageNumber, Integer pageSize);
}
