/*
 * Service contract for ContractEntity that extends IBaseService for the contract bill. It covers
 * saving with a type, detail queries and amount totals, supplements, target cost control and
 * checks, and contract and watermark files. It also covers pushing to and removing from a pool,
 * pushing target cost, bulk deletion and filing codes.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ContractEntity;
import com.lorlalio.business.ac.vo.ContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IContractService extends IBaseService<ContractEntity> {

    /**
     * 保存校验和提交校验
     *
     * @param contract
     * @param ctrlType
     * @param flag
     */
    ExecutionVO targetCost(ContractVO contract, String ctrlType, Integer flag);

    ContractVO insertOrUpdate(ContractVO contract, String type);

    ContractVO queryDetail(Long id);

    /**
     * Takes the generic QueryParam and returns a String-keyed map, so callers read the totals by
     * key.
     */
    Map<String, Object> countContractAmount(QueryParam queryParam);

    Boolean addSupplementFlag(Long id);

    ContractVO saveOrUpdateSupplement(ContractVO contract);

    ContractVO addConvertByConId(Long id);

    ParamsCheckVO targetCostCtrl(ContractVO contract);

    ParamsCheckVO viewTargetCostCtrlInfo(Long contractId);

    Boolean delContractFile(Long contractId, String addendumFileIds);

    ContractVO querySupplementRecord(Long id);

    /**
     * Returns a primitive boolean, so the result is always true or false and never null, unlike
     * the Boolean-returning methods here.
     */
    boolean pushContract(ContractVO contractVO);

    boolean delContractFromPool(Long billId);

    /**
     * Deletes from a list of full view objects rather than bare ids, and reports the outcome
     * through a CommonResponse.
     */
    CommonResponse<String> deleteByIds(List<ContractVO> vos);

    Integer deleteContractFileById(Long id);

    CommonResponse<String>  pushTargetCost(Long id);

    List<ParamsCheckVO> checkParamsMnySup(ContractVO contract);

    ParamsCheckVO checkParams(ContractVO contractVO, ParamsCheckVO paramsCheckVO);

    boolean delWatermarkContractFile(Long contractEntityId);

    List<ParamsCheckVO> checkParamsConstruction(ContractVO contractVO);

    String getContractFilingCode();

    boolean checkContractFiling(Long id);
}
