/*
 * Declares the contract operations on top of IBaseService for ContractEntity. They cover saving
 * and querying contract VOs, supplements, amount totals, target-cost control and parameter checks,
 * pushing to and removing from the pool, deleting files and watermark files, and filing codes and
 * checks.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 合同
 */
public interface IContractService extends IBaseService<ContractEntity> {

    ExecutionVO targetCost(ContractVO vo, String billTypeCode, Integer state);

    /**
     * Takes a goal string besides the VO, whereas IChangeService.insertOrUpdate takes only the VO.
     */
    ContractVO insertOrUpdate(ContractVO vo, String goal);

    ContractVO queryDetail(Long id);

    /**
     * Takes a QueryParam and returns the totals as a Map keyed by String.
     */
    Map<String, Object> countContractAmount(QueryParam queryParam);

    Boolean addSupplementFlag(Long id);

    ContractVO saveOrUpdateSupplement(ContractVO contractVO);

    ContractVO addConvertByConId(Long id);

    ParamsCheckVO targetCostCtrl(ContractVO vo);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    Boolean delContractFile(Long id, String fileName);

    ContractVO querySupplementRecord(Long id);

    boolean pushContract(ContractVO contractVO);

    boolean delContractFromPool(Long id);

    /**
     * 批量删除合同
     * @param ids
     */
    CommonResponse<String> deleteByIds(List<ContractVO> ids);
    /**
     * 删除合同文件
     * @param id
     */
    Integer deleteContractFileById(Long id);

    /**
     * Takes only an id, whereas targetCost needs the VO, a bill type code and a state.
     */
    CommonResponse<String> pushTargetCost(Long id);


    /**
     * Returns one ParamsCheckVO per check, whereas checkParams returns a single result.
     */
    List<ParamsCheckVO> checkParamsMnySup(ContractVO vo);

    ParamsCheckVO checkParams(ContractVO vo, ParamsCheckVO params);

    /**
     * 删除水印合同
     * @param id
     * @return
     */
    boolean delWatermarkContractFile(Long id);

    List<ParamsCheckVO> checkParamsConstruction(ContractVO vo);

    /**
     * 获取合同备案编号
     * @return
     */
    String getContractFilingCode();

    /**
     * 校验是否备案
     * @return
     */
    boolean checkContractFiling(Long id);
}
