/*
 * Serves rent contracts on top of BaseServiceImpl, whose inherited methods stay in effect wherever
 * this class does not override them. Every override here is a single throw of
 * UnsupportedOperationException. Its message is the interface name, a dot and the method name, as
 * in "IRentContractService.queryDetail". The throw comes before any argument is read, so null ids,
 * entities or lists produce the same exception as valid ones. No override touches the database, so
 * none of them saves, deletes or pushes anything before failing.
 */
package com.lorlalio.business.rent.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.mapper.RentContractMapper;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.business.rent.vo.RentContractEquipmentAllVO;
import com.lorlalio.business.rent.vo.RentContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of RentContractEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentContractService")
public class RentContractServiceImpl extends BaseServiceImpl<RentContractMapper, RentContractEntity> implements IRentContractService {

    /**
     * Because the throw is the first statement, a caller passing a half-filled RentContractVO
     * learns nothing about which field was wrong; the exception names only the method.
     */
    @Override
    public RentContractVO saveOrUpdateSupplement(RentContractVO entity,String classObject) {
        throw new UnsupportedOperationException("IRentContractService.saveOrUpdateSupplement");
    }

    /**
     * checkContract and checkContractFiling are declared boolean, yet callers get the exception
     * rather than true or false, so a condition built on them never evaluates.
     */
    @Override
    public boolean checkContract(Long id,Long unitId) {
        throw new UnsupportedOperationException("IRentContractService.checkContract");
    }

    @Override
    public RentContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("IRentContractService.addConvertByConId");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("IRentContractService.addSupplementFlag");
    }

    @Override
    public ExecutionVO targetCost(RentContractVO vo,String type) {
        throw new UnsupportedOperationException("IRentContractService.targetCost");
    }

    /**
     * No Map is returned, not even an empty one, whatever the QueryParam holds.
     */
    @Override
    public Map<String, Object> countContractAmount(QueryParam param) {
        throw new UnsupportedOperationException("IRentContractService.countContractAmount");
    }

    @Override
    public RentContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("IRentContractService.querySupplementRecord");
    }

    /**
     * pushContract, pushDelContract and pushTargetCost throw before any push, so nothing leaves
     * this service through them.
     */
    @Override
    public void pushContract(RentContractVO entity) {
        throw new UnsupportedOperationException("IRentContractService.pushContract");
    }

    @Override
    public String validateContract(Long id,String name,Long orgId,String contractTypeId) {
        throw new UnsupportedOperationException("IRentContractService.validateContract");
    }

    /**
     * No page comes back, not even an empty IPage, whatever params contains.
     */
    @Override
    public IPage<RentContractEquipmentAllVO> queryEquipmentSubList(Map<String,Object> params) {
        throw new UnsupportedOperationException("IRentContractService.queryEquipmentSubList");
    }

    @Override
    public Boolean delContractFile(Long id, String companyId) {
        throw new UnsupportedOperationException("IRentContractService.delContractFile");
    }

    /**
     * Although the return type is CommonResponse, failure here is the exception, not an error
     * response; the same holds for saveOrUpdate and pushTargetCost below.
     */
    @Override
    public CommonResponse<String> deleteByIds(List<RentContractVO> entities) {
        throw new UnsupportedOperationException("IRentContractService.deleteByIds");
    }

    @Override
    public RentContractEntity selectCode(String code) {
        throw new UnsupportedOperationException("IRentContractService.selectCode");
    }

    @Override
    public void pushDelContract(RentContractVO contractVO) {
        throw new UnsupportedOperationException("IRentContractService.pushDelContract");
    }

    /**
     * This three-argument saveOrUpdate has its own signature, so throwing here leaves any
     * saveOrUpdate inherited from BaseServiceImpl unchanged.
     */
    @Override
    public CommonResponse<RentContractVO> saveOrUpdate(RentContractVO vo, String msg, Boolean check) {
        throw new UnsupportedOperationException("IRentContractService.saveOrUpdate");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(RentContractVO vo,String type) {
        throw new UnsupportedOperationException("IRentContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IRentContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public RentContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IRentContractService.queryDetail");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IRentContractService.pushTargetCost");
    }

    /**
     * All the checkParams variants throw, so no ParamsCheckVO list, empty or not, comes back from
     * any of them.
     */
    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(RentContractVO entity) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(RentContractVO entity) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsMnySup");
    }

    @Override
    public ParamsCheckVO checkParams(RentContractVO entity,ParamsCheckVO result) {
        throw new UnsupportedOperationException("IRentContractService.checkParams");
    }

    @Override
    public boolean delWatermarkContractFile(Long entityId) {
        throw new UnsupportedOperationException("IRentContractService.delWatermarkContractFile");
    }

    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long id) {
        throw new UnsupportedOperationException("IRentContractService.queryPaymentApplyList");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(RentContractVO entity) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsConstruction");
    }

    @Override
    public void updateTargetResult(RentContractEntity rentContract, Integer type) {
        throw new UnsupportedOperationException("IRentContractService.updateTargetResult");
    }

    /**
     * Declared Boolean, but it returns neither true, false nor null; every call ends in the
     * exception.
     */
    @Override
    public Boolean validateTargetMny(RentContractEntity contract) {
        throw new UnsupportedOperationException("IRentContractService.validateTargetMny");
    }

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> ids) {
        throw new UnsupportedOperationException("IRentContractService.queryContractByTargetResultId");
    }

    /**
     * The throw happens on the calling thread, since the body starts no other task.
     */
    @Override
    public void asyncWatermarkById(Long contractId) {
        throw new UnsupportedOperationException("IRentContractService.asyncWatermarkById");
    }

    /**
     * No filing code is generated; the method takes no arguments, so every call fails the same
     * way.
     */
    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IRentContractService.getContractFilingCode");
    }

    @Override
    public boolean checkContractFiling(Long id) {
        throw new UnsupportedOperationException("IRentContractService.checkContractFiling");
    }

    /**
     * delChangeById, delRecordById, delContractFromPool and delById throw before any delete, so no
     * row is removed through them.
     */
    @Override
    public void delChangeById(Long id) {
        throw new UnsupportedOperationException("IRentContractService.delChangeById");
    }

    @Override
    public void delRecordById(Long id) {
        throw new UnsupportedOperationException("IRentContractService.delRecordById");
    }

    @Override
    public Boolean delContractFromPool(Long id) {
        throw new UnsupportedOperationException("IRentContractService.delContractFromPool");
    }

    @Override
    public void delById(Long id) {
        throw new UnsupportedOperationException("IRentContractService.delById");
    }

    /**
     * Like the members above, every call ends in the exception, and no history price check runs.
     */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractVO vo) {
        throw new UnsupportedOperationException("IRentContractService.historyPriceCtrlContractPrice");
    }
}
