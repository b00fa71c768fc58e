/*
 * Declares the contract operations that a ContractEntity service must provide on top of the
 * generic IBaseService operations bound to that entity. It covers saving and reading ContractVO
 * data, paged querying and amount counting through QueryParam, supplement handling, paired push
 * and delete calls, and price checks that return ParamsCheckVO results.
 */
package com.lorlalio.business.assist.rmat.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.ContractEntity;
import com.lorlalio.business.assist.rmat.vo.ContractVO;
import com.lorlalio.business.assist.rmat.vo.record.SupplementRecordVO;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IContractService extends IBaseService<ContractEntity> {
    ContractVO saveOrUpdate(ContractVO contractVO, String submitType);

    ContractVO queryDetail(Long id);

    String delete(List<ContractVO> contractVOList);

    JSONObject pageList(QueryParam queryParam);

    Map<String, Object> countContractAmount(QueryParam queryParam);

    Boolean addSupplementFlag(Long id);

    SupplementRecordVO querySupplementRecord(Long id);

    Boolean pushBillToSupCenter(ContractEntity contractEntity);

    Boolean delPushBill(ContractEntity contractEntity);

    Boolean pushContract(ContractVO contractVO);

    /**
     * Takes both a numeric id and a billCode, plus a section and a formType, and gives its outcome
     * as a String rather than a boolean.
     */
    String validateContract(Long id, String billCode, Long sectionId, String formType);

    Boolean delContractFromPool(Long id);

    boolean delWatermarkContractFile(Long id);

    List<PriceContractVO> queryPriceContractDataByAssistRmatIn(String assistRmatIds);

    ParamsCheckVO checkParams(ContractVO contractVO);

    List<ParamsCheckVO> historyPriceCtrlContractPrice(ContractVO contractVO);
}
