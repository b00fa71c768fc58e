/*
 * Keeps a steel other contract's copy in the contract pool in step with the contract table.
 * pushContract builds a ContractPoolVO from the contract and its project and saves it.
 * delContractFromPool removes the pool row by source id. changeContractPerformanceState writes the
 * status to the contract row first and then to the pool. queryDetail reads one contract,
 * delWatermarkContractFile deletes an attachment by id, and getFilingTypeConfig returns a
 * configured flag.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherContractMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The steel company's other contracts (the proother contract tables): the contract, its copy in
 * the contract pool, its performance status and its watermarked file. The card's own members
 * (save, supplements, imports, payment applies, target-cost checks) have no caller in any part and
 * answer UnsupportedOperationException.
 */
@Service("prootherContractService")
public class ProotherContractServiceImpl extends BaseServiceImpl<ProotherContractMapper, ProotherContractEntity> implements IProotherContractService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Defaults to "1" when contract.filingType is not configured, and is returned as that String.
     */
    @Value("${contract.filingType:1}")
    private String filingType;

    /**
     * Remote pool service used by pushContract, delContractFromPool and
     * changeContractPerformanceState; each caller reads success from the returned CommonResponse.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Used only to delete the watermarked file by its attachment id.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Supplies the project's code and name and its org's id, code and name for pushContract.
     */
    @Autowired
    private IProjectSetApi projectSetApi;

    @Override
    public ContractVO queryDetail(Long contractId) {
        // selectById returns null for an unknown id, and that null is passed on rather than
        // replaced by an empty VO.
        ProotherContractEntity entity = selectById(contractId);
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }

    /**
     * Puts the contract into the contract pool as the steel company's other contract: its fields
     * marked on ContractVO, its project's name and org (the pool's parent org) and its card.
     */
    @Override
    public boolean pushContract(ContractVO contractVO) {
        ContractPoolVO poolVO = new ContractPoolVO();
        try {
            // Runs first, so the explicit setters below overwrite anything the converter may have
            // copied into sourceId, performanceStatus, contract property or source type.
            BeanConvertorUtil.convert(contractVO, poolVO);
            poolVO.setSourceId(contractVO.getId());
            // A contract with no status enters the pool with the 履约中 state code; an existing
            // status is kept as it is.
            poolVO.setPerformanceStatus(contractVO.getPerformanceStatus() == null ? ContractPerformanceStateEnum.履约中.getStateCode() : contractVO.getPerformanceStatus());
            poolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
            poolVO.setSourceType(ContractTypeEnum.钢构公司其他合同.getTypeCode());
            // Example: id 12, supplementFlag null and addType 0 give
            // card?id=12&supplementFlag=null&cardType=otherSubCard. Any addType other than 0, null
            // included, gives otherSubDirectCard, and a null value is written as the text null.
            poolVO.setPcCardUrl("/ejc-steelstructure-frontend/#/otherSubList/card?id=" + contractVO.getId() + "&supplementFlag=" + contractVO.getSupplementFlag()
                    + "&cardType=" + (Integer.valueOf(0).equals(contractVO.getAddType()) ? "otherSubCard" : "otherSubDirectCard"));
            CommonResponse<ProjectPoolSetVO> projectResp = projectSetApi.getProjectId(contractVO.getProjectId());
            // A failed or empty project lookup is not an error: the project and parent org fields
            // stay unset, and the contract is still saved to the pool.
            if (projectResp.isSuccess() && projectResp.getData() != null) {
                poolVO.setProjectCode(projectResp.getData().getCode());
                poolVO.setProjectName(projectResp.getData().getName());
                poolVO.setParentOrgId(projectResp.getData().getOrgId());
                poolVO.setParentOrgCode(projectResp.getData().getOrgCode());
                poolVO.setParentOrgName(projectResp.getData().getOrgName());
            }
            CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
            logger.info("钢构其他合同推送合同池：{}，结果：{}", contractVO.getId(), response.isSuccess());
            // Only the success flag is used; the response message is neither logged nor returned.
            return response.isSuccess();
        } catch (Exception e) {
            // Any exception from the converter, the project lookup or the pool call is logged with
            // its stack trace and reported as false, so callers get false instead of the
            // exception.
            logger.error("钢构其他合同-{}推送合同池失败，", contractVO.getId(), e);
            return false;
        }
    }

    @Override
    public String delContractFromPool(Long id) {
        ContractPoolVO poolVO = new ContractPoolVO();
        // Only sourceId is set, so it is the sole value passed to deleteContract.
        poolVO.setSourceId(id);
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        // Inverted result: null means success; otherwise the pool's message is returned.
        return response.isSuccess() ? null : response.getMsg();
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        // A null id short-circuits to false without calling the attachment service; otherwise the
        // id is sent as its decimal string, so 42 becomes "42".
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    /**
     * The filing type param: "0" when a change or settlement needs no filed contract.
     */
    @Override
    public String getFilingTypeConfig() {
        return filingType;
    }

    @Override
    public boolean changeContractPerformanceState(String performanceState, Long contractId) {
        // An unknown id returns false before anything is written, locally or remotely.
        ProotherContractEntity entity = getById(contractId);
        if (entity == null) {
            return false;
        }
        entity.setPerformanceStatus(performanceState);
        // The row is written before the pool call, and updateById's result is not checked. The
        // return value reflects only the pool update, so false can mean the local status changed
        // while the pool's did not.
        updateById(entity);
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(contractId);
        // Only sourceId and performanceStatus are set on the VO sent to the pool.
        poolVO.setPerformanceStatus(performanceState);
        return contractPoolApi.updatePerformanceStatusByContractId(poolVO).isSuccess();
    }

    @Override
    public ContractVO insertOrUpdate(ContractVO contractVO, String formEdit, Boolean commitStatu) {
        throw new UnsupportedOperationException("insertOrUpdate");
    }

    @Override
    public String getLinkUrl(ContractVO vo) {
        throw new UnsupportedOperationException("getLinkUrl");
    }

    @Override
    public List<ParamsCheckVO> supplementMnyCtrl(ContractVO contractVO, Boolean writeFlag) {
        throw new UnsupportedOperationException("supplementMnyCtrl");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("countContractAmount");
    }

    @Override
    public ContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("querySupplementRecord");
    }

    @Override
    public ContractVO saveOrUpdateSupplement(ContractVO contractVO, Boolean commitStatu) {
        throw new UnsupportedOperationException("saveOrUpdateSupplement");
    }

    @Override
    public ContractVO addConvertByConId(Long contractId) {
        throw new UnsupportedOperationException("addConvertByConId");
    }

    @Override
    public Boolean addSupplementFlag(Long contractId) {
        throw new UnsupportedOperationException("addSupplementFlag");
    }

    @Override
    public Boolean delContractFile(Long id, String fileId) {
        throw new UnsupportedOperationException("delContractFile");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<ContractVO> ids) {
        throw new UnsupportedOperationException("deleteByIds");
    }

    @Override
    public Integer deleteContractFileById(Long fileId) {
        throw new UnsupportedOperationException("deleteContractFileById");
    }

    @Override
    public CommonResponse<ContractPaymentResultVO> queryPaymentApplyList(Long id) {
        throw new UnsupportedOperationException("queryPaymentApplyList");
    }

    @Override
    public JSONObject excelImportInfo(HttpServletRequest request, HttpServletResponse response) {
        throw new UnsupportedOperationException("excelImportInfo");
    }

    @Override
    public JSONObject excelImportOtherInfo(HttpServletRequest request, HttpServletResponse response) {
        throw new UnsupportedOperationException("excelImportOtherInfo");
    }

    @Override
    public CommonResponse<String> pushTargetCost(ContractVO contractVO) {
        throw new UnsupportedOperationException("pushTargetCost");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ContractVO contractVO) {
        throw new UnsupportedOperationException("checkParamsConstruction");
    }
}
