/*
 * Declares the contract service. Many check methods take a contract view object and return lists
 * of check results. It also covers saving and supplementing contracts with submit flags,
 * performance status updates, link URLs, removal of attachments and watermark files, settlement
 * detail reports, and pushing to the pool and to target cost.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * (Contract)表服务接口
 */
public interface IContractService extends IBaseService<ContractEntity> {

    /**
     * Like the check methods below, this takes the contract view object and returns a list of
     * check results, not a single flag.
     */
    List<ParamsCheckVO> supplementMnyCtrl(ContractVO contractVO);

    List<ParamsCheckVO> planNumCtrlContractNum(ContractVO contractVO);

    List<ParamsCheckVO> planMnyCtrlContractMny(ContractVO contractVO);

    List<ParamsCheckVO> contractionMnyCtrlLabConMny(ContractVO contractVO);

    /**
     * Performance status can be updated in two ways: by id, returning a boolean, or from a view
     * object, returning the updated view.
     */
    boolean updatePerformanceStatusById(Long id);

    ContractVO updatePerformanceStatusByContractId(ContractVO contractVO);

    ContractVO insertOrUpdate(ContractVO contractVO, String linkPath, Boolean isSubmit);

    /**
     * getLinkUrl is overloaded; this form takes a view object and the next one a bare id.
     */
    String getLinkUrl(ContractVO contractVO);

    String getLinkUrl(Long id);
    Map<String, Object> countContractAmount(QueryParam queryParam);

    ContractVO queryDetail(Long id);

    ContractVO querySupplementRecord(Long id);

    ContractVO saveOrUpdateSupplement(ContractVO contractVO, Boolean isSubmit);

    String getSupplementLinkUrl(ContractVO supplementId);

    ContractVO addConvertByConId(Long id);

    Boolean addSupplementFlag(Long id);

    /**
     * 根据合同id删除生成的附件
     * @param id
     * @return
     */
    Boolean delContractFile(Long id, String file);

    /**
     * Deletes by a list of view objects rather than ids, and reports a string message inside the
     * common response.
     */
    CommonResponse<String> deleteByIds(List<ContractVO> contractVOList);

    ExecutionVO targetCost(ContractVO contractVO, String writeType, Integer type, String url);

    boolean pushContract(ContractVO contractVO);

    String delContractFromPool(Long id);

    /**
     * 对水印文件按id逐个删除
     * @param id
     * @return
     */
    Integer deleteContractFileById(Long id);

    //查询合同结算明细
    IPage<ContractSettleDetailsReportVO> queryLabProSettleDetails(QueryParam param, boolean b);

    /**
     * Takes each filter field as its own argument instead of a query parameter object; the Integer
     * and Long arguments are wrapper types and can be null.
     */
    IPage<ContractSettleDetailsReportVO> queryLabProSettleDetailsList(Integer year, Integer month, Long orgId, Integer type, Integer status, String keyword, String sortCode);


    ContractPaymentResultVO queryPaymentApplyList(Long id);

    /**
     * Has the same signature as the watermark deletion on the asynchronous contract service.
     */
    boolean delWatermarkContractFile(Long id);

    /**
     * 推送目标成本
     * @param id
     */
    void pushTargetCost(Long id);

    /**
     * 根据id修改履约状态
     * @param id
     * @param performanceStatus
     * @return
     */
    String changePerformanceStatus(Long id, String performanceStatus);

    /**
     * Takes target result ids as strings, while most lookups here use Long ids.
     */
    List<SignContractVo> queryContractByTargetResultId(List<String> id);

    /**
     * 查询备案类型节点的参数配置
     * @return
     */
    String getFilingTypeConfig();

    Boolean checkFilingType(Long id, String id1);

    List<ParamsCheckVO> historyPriceCtrlContractPrice(ContractVO contractVO);

    List<ParamsCheckVO> checkParamsConstruction(ContractVO contractVO);
}
