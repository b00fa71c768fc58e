/*
 * Declares the main service for material contracts on top of the generic base service. It covers
 * saving contracts and supplements, detail and amount queries, sign, supplement and relieve flags,
 * contract pushes, target-cost control and parameter checks, watermarking, filing codes and
 * material reports. Three of its methods wrap their results in CommonResponse, and the check
 * methods return ParamsCheckVO values, either singly or as lists.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractMaterialReportVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialMaterialMnyVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialMaterialReportVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IPromaterialContractService extends IBaseService<PromaterialContractEntity> {

    /**
     * The template and smm arguments match those of saveOrUpdateSupplement, so both save paths
     * take the same options, and smm is a boxed Boolean that can be null.
     */
    CommonResponse<PromaterialContractVO> saveOrUpdate(PromaterialContractVO vo, String template, Boolean smm);

    PromaterialContractVO queryDetail(Long id);

    Map<String, Object> countContractAmount(QueryParam queryParam);

    PromaterialContractVO querySupplementRecord(Long id);

    Boolean changeSignStatus(Long id, int status, String agreement);

    PromaterialContractVO saveOrUpdateSupplement(PromaterialContractVO vo, String template, Boolean smm);

    public PromaterialContractVO addConvertByConId(Long id);

    public Boolean addSupplementFlag(Long id);

    public ExecutionVO targetCost(PromaterialContractVO vo, String str, Integer status, Integer type);

    /**
     * pushContract returns a Boolean, while pushDelContract returns nothing, so a delete push
     * gives the caller no value to check.
     */
    Boolean pushContract(PromaterialContractVO vo);
    public void pushDelContract(PromaterialContractVO vo);

    PromaterialContractVO syncPushContract(Long id);

    /**
     * This method has the same shape as addSupplementFlag, but it returns a primitive boolean, so
     * unlike that method it cannot yield null.
     */
    boolean addRelieveFlag(Long id);

    boolean checkContract(Long id, Long contractId);

    public ParamsCheckVO targetCostCtrl(PromaterialContractVO vo, String type);
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id);
    public CommonResponse<String> pushTargetCost(Long id);

    //补充
    public List<ParamsCheckVO>  checkParamsMnySup(PromaterialContractVO contract);

    //合同
    public ParamsCheckVO checkParams(PromaterialContractVO vo,ParamsCheckVO checkVo);
    //责任目标成本
    public List<ParamsCheckVO>  checkParamsMnyPlan(PromaterialContractVO vo);
    //三算对比
    public List<ParamsCheckVO>  checkParamsConstruction(PromaterialContractVO vo);

    ContractPaymentResultVO queryPaymentApplyList(Long id);

    /**
     * Takes a raw MyBatis-Plus Page and QueryWrapper, so the caller builds the filtering and
     * paging, but the result is a plain List rather than the page.
     */
    List<PromaterialMaterialReportVO> quueryMaterialByProject(Page page, QueryWrapper wrapper, Long contractType);

    List<PromaterialContractMaterialReportVO> quueryMaterialByOrg(Page page, QueryWrapper wrapper);
    /**
     * @description 回写目标成本清单
     * @param contract 合同行信息
     */
    void updateTargetResult(PromaterialContractVO contract, Integer type);
    /**
     * Takes target-result ids as Strings and returns sign-contract views.
     */
    List<SignContractVo> queryContractByTargetResultId(List<String> targetResultIds);

    public void asyncWatermarkById(Long id);

    String getContractFilingCode();

    boolean checkContractFiling(Long id);

    CommonResponse<List<PromaterialMaterialMnyVO>> queryMaterialMnyByYear(String beginTime, Long orgId);
}
