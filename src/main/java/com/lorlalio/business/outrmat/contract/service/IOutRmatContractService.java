/*
 * Extends the IBaseService template for OutRmatContractEntity with contract-level operations.
 * These include saving from a value object together with an effect-status string, detail and paged
 * queries, and amount statistics over a QueryParam. It also covers list deletion, supplement
 * handling by contract id, and push, pool and parameter-check methods. Some of these take the
 * entity and others take the value object.
 */
package com.lorlalio.business.outrmat.contract.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractSupplementRecordVO;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 外部租赁合同 服务类
 */
public interface IOutRmatContractService extends IBaseService<OutRmatContractEntity> {

    /**
     * 保存
     *
     * @param rmatContractVO
     * @return
     */
    OutRmatContractVO saveOrUpdate(OutRmatContractVO rmatContractVO, String effectStatus);

    /**
     * 根据合同id查询合同明细信息
     *
     * @param id 合同id
     * @return
     */
    OutRmatContractVO queryDetail(Long id);

    /**
     * 删除合同信息
     *
     * @param list 待删除的合同信息
     * @return
     */
    String delete(List<OutRmatContractVO> list);

    /**
     * 查询租赁合同列表
     *
     * @param queryParam 查询参数
     * @return
     */
    JSONObject pageList(QueryParam queryParam);

    /**
     * 计算合同统计
     *
     * @param queryParam 查询参数
     * @return
     */
    Map<String, Object> countContractAmount(QueryParam queryParam);

    /**
     * 合同补充协议时，对补充协议标识进行处理
     *
     * @param contractId
     * @return
     */
    Boolean addSupplementFlag(Long contractId);


    /**
     * 记录补充
     *
     * @param contractId 合同id
     * @return
     */
    OutRmatContractSupplementRecordVO querySupplementRecord(Long contractId);

    /**
     * 生效推送申请
     * 供应中心
     *
     * @param contract
     * @return
     */
    Boolean pushBillToSupCenter(OutRmatContractEntity contract);

    /**
     * 删除推送申请
     * 供应中心
     *
     * @param contract
     * @return
     */
    Boolean delPushBill(OutRmatContractEntity contract);

    /**
     * Takes the value object instead of the entity used by the two push-application methods above.
     */
    Boolean pushContract(OutRmatContractVO contractVO);

    /**
     * Takes an id, a contract code, an orgId and a second code, and reports its outcome as a
     * String rather than a Boolean.
     */
    String validateContract(Long id, String contractCode, Long orgId, String code);

    Boolean delContractFromPool(Long id);

    /**
     * Returns a primitive boolean, so unlike the Boolean-returning methods here it cannot yield
     * null.
     */
    boolean delWatermarkContractFile(Long id);

    /**
     * The proxy flag is passed as an Integer, not a Boolean.
     */
    void updateProxyContract(Long businessId, Integer isProxyContract);

    /**
     * The business id is an Integer here, while updateProxyContract takes it as a Long.
     */
    void pushContractToRmat(JSONObject currency, Integer businessId, String code, String contractOut);

    List<PriceContractVO> queryPriceContractDataByAssistRmatOut(String contractCode);

    /**
     * Mirrors the pair declared on the change service, typed here for OutRmatContractVO; one
     * returns a single ParamsCheckVO, the next a list.
     */
    ParamsCheckVO checkParams(OutRmatContractVO outRmatContractVO);

    List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRmatContractVO outRmatContractVO);
}
