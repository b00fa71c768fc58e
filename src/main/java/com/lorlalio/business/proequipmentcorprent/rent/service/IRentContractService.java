/*
 * Service contract for RentContractEntity and its RentContractVO view, the widest in this package.
 * It groups supplement handling, saving or submitting with a code, pushing and deleting contracts,
 * target-cost control and result updates, and amount and plan checks. It also covers equipment
 * sub-list paging, contract files and watermarks, filing codes, payment-apply and price-contract
 * queries, and historical-price checks. Several methods take a String code next to the VO or
 * entity, so callers must have that code on the save, validation and cost-control paths.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractEquipmentAllVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractVO;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IRentContractService extends IBaseService<RentContractEntity> {

    RentContractVO saveOrUpdateSupplement(RentContractVO param, String code);

    boolean checkContract(Long id, Long supId);

    RentContractVO addConvertByConId(Long supId);

    Boolean addSupplementFlag(Long id);

    ExecutionVO targetCost(RentContractVO master, String code);

    /**
     * Takes the framework's QueryParam and returns a string-keyed map of Object values, so callers
     * must cast each entry they read.
     */
    Map<String, Object> countContractAmount(QueryParam queryParam);

    RentContractVO querySupplementRecord(Long parseLong);

    void pushContract(RentContractVO rentContract);

    String validateContract(Long orgId, String name, Long rentType, String code);

    /**
     * Builds a MyBatis-Plus IPage of RentContractEquipmentAllVO from a loosely typed parameter map
     * whose keys the caller must match.
     */
    IPage<RentContractEquipmentAllVO> queryEquipmentSubList(Map<String, Object> param);

    Boolean delContractFile(Long id, String type);

    CommonResponse<String> deleteByIds(List<RentContractVO> rentContractList);

    RentContractEntity selectCode(String code);

    void pushDelContract(RentContractVO rentContractVO);

    /**
     * Unlike the void or VO-returning saves elsewhere in the package, this one wraps its result in
     * CommonResponse.
     */
    CommonResponse<RentContractVO> saveOrUpdate(RentContractVO contractVO, String code, Boolean submit);

    ParamsCheckVO targetCostCtrl(RentContractVO rentContractVO, String code);

    ParamsCheckVO viewTargetCostCtrlInfo(Long billId);

    RentContractVO queryDetail(Long id);

    CommonResponse<String> pushTargetCost(Long id);

    List<ParamsCheckVO> checkParamsMnyPlan(RentContractVO param);

    List<ParamsCheckVO> checkParamsMnySup(RentContractVO param);

    ParamsCheckVO checkParams(RentContractVO param, ParamsCheckVO checkVo);

    boolean delWatermarkContractFile(Long id);

    ContractPaymentResultVO queryPaymentApplyList(Long buildEntityId);

    List<ParamsCheckVO> checkParamsConstruction(RentContractVO param);

    void updateTargetResult(RentContractEntity rentContract, Integer status);

    Boolean validateTargetMny(RentContractEntity contract);

    /**
     * Takes target result ids as Strings rather than Longs and returns matching SignContractVo
     * entries.
     */
    List<SignContractVo> queryContractByTargetResultId(List<String> targetResultId);

    void asyncWatermarkById(Long id);

    String getContractFilingCode();

    boolean checkContractFiling(Long id);
    List<RentPriceContractVO> queryPriceContractDataByCorpIn(String billId);

    /**
     * 合同价格历史价格管控校验
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractVO contractVO);
}
