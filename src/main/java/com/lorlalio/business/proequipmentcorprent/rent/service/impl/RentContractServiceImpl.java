package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import org.springframework.beans.factory.annotation.Autowired;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import java.util.Arrays;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import java.util.stream.Collectors;
import java.util.ArrayList;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractEquipmentAllVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractVO;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of RentContractEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentContractService")
public class RentContractServiceImpl extends BaseServiceImpl<RentContractMapper, RentContractEntity> implements IRentContractService {

    @Autowired
    private IAttachmentApi attachmentApi;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Override
    public RentContractVO saveOrUpdateSupplement(RentContractVO param, String code) {
        throw new UnsupportedOperationException("IRentContractService.saveOrUpdateSupplement");
    }

    @Override
    public boolean checkContract(Long id, Long supId) {
        throw new UnsupportedOperationException("IRentContractService.checkContract");
    }

    @Override
    public RentContractVO addConvertByConId(Long supId) {
        throw new UnsupportedOperationException("IRentContractService.addConvertByConId");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("IRentContractService.addSupplementFlag");
    }

    @Override
    public ExecutionVO targetCost(RentContractVO master, String code) {
        throw new UnsupportedOperationException("IRentContractService.targetCost");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IRentContractService.countContractAmount");
    }

    @Override
    public RentContractVO querySupplementRecord(Long parseLong) {
        throw new UnsupportedOperationException("IRentContractService.querySupplementRecord");
    }

    @Override
    public void pushContract(RentContractVO rentContract) {
        // The contract pool keeps the contract's performance state; a failed push is logged, not
        // thrown.
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        contractPoolVO.setSourceId(rentContract.getId());
        contractPoolVO.setPerformanceStatus(rentContract.getContractPerformanceState());
        CommonResponse<ContractPoolVO> resp = contractPoolApi.saveOrUpdateContract(contractPoolVO);
        logger.info("推送合同【{}】到合同池，结果：{}", rentContract.getId(), JSONObject.toJSONString(resp));
    }

    @Override
    public String validateContract(Long orgId, String name, Long rentType, String code) {
        throw new UnsupportedOperationException("IRentContractService.validateContract");
    }

    @Override
    public IPage<RentContractEquipmentAllVO> queryEquipmentSubList(Map<String, Object> param) {
        throw new UnsupportedOperationException("IRentContractService.queryEquipmentSubList");
    }

    @Override
    public Boolean delContractFile(Long id, String type) {
        throw new UnsupportedOperationException("IRentContractService.delContractFile");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<RentContractVO> rentContractList) {
        throw new UnsupportedOperationException("IRentContractService.deleteByIds");
    }

    @Override
    public RentContractEntity selectCode(String code) {
        throw new UnsupportedOperationException("IRentContractService.selectCode");
    }

    @Override
    public void pushDelContract(RentContractVO rentContractVO) {
        // The contract leaves the contract pool; a failed call is logged, not thrown.
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        contractPoolVO.setSourceId(rentContractVO.getId());
        CommonResponse<String> resp = contractPoolApi.deleteContract(contractPoolVO);
        logger.info("从合同池删除合同【{}】，结果：{}", rentContractVO.getId(), JSONObject.toJSONString(resp));
    }

    @Override
    public CommonResponse<RentContractVO> saveOrUpdate(RentContractVO contractVO, String code, Boolean submit) {
        throw new UnsupportedOperationException("IRentContractService.saveOrUpdate");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(RentContractVO rentContractVO, String code) {
        throw new UnsupportedOperationException("IRentContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long billId) {
        throw new UnsupportedOperationException("IRentContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public RentContractVO queryDetail(Long id) {
        // The contract with its day, month and quantity rent lines.
        RentContractEntity entity = selectById(id);
        return entity == null ? null : BeanMapper.map(entity, RentContractVO.class);
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IRentContractService.pushTargetCost");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(RentContractVO param) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(RentContractVO param) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsMnySup");
    }

    @Override
    public ParamsCheckVO checkParams(RentContractVO param, ParamsCheckVO checkVo) {
        throw new UnsupportedOperationException("IRentContractService.checkParams");
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long buildEntityId) {
        throw new UnsupportedOperationException("IRentContractService.queryPaymentApplyList");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(RentContractVO param) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsConstruction");
    }

    @Override
    public void updateTargetResult(RentContractEntity rentContract, Integer status) {
        throw new UnsupportedOperationException("IRentContractService.updateTargetResult");
    }

    @Override
    public Boolean validateTargetMny(RentContractEntity contract) {
        throw new UnsupportedOperationException("IRentContractService.validateTargetMny");
    }

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> targetResultId) {
        // The contracts signed from the given award results.
        if (targetResultId == null || targetResultId.isEmpty()) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<RentContractEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(RentContractEntity::getTargetResultId, targetResultId.stream().map(Long::valueOf).collect(Collectors.toList()));
        return BeanMapper.mapList(list(wrapper), SignContractVo.class);
    }

    @Override
    public void asyncWatermarkById(Long id) {
        throw new UnsupportedOperationException("IRentContractService.asyncWatermarkById");
    }

    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IRentContractService.getContractFilingCode");
    }

    @Override
    public boolean checkContractFiling(Long id) {
        throw new UnsupportedOperationException("IRentContractService.checkContractFiling");
    }

    @Override
    public List<RentPriceContractVO> queryPriceContractDataByCorpIn(String billId) {
        // The price library takes the contracts in effect (approved or submitted).
        LambdaQueryWrapper<RentContractEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(RentContractEntity::getBillState, Arrays.asList(1, 3));
        List<RentPriceContractVO> result = new ArrayList<>();
        for (RentContractEntity contract : list(wrapper)) {
            RentPriceContractVO vo = BeanMapper.map(contract, RentPriceContractVO.class);
            vo.setId(null);
            vo.setContractId(contract.getId());
            result.add(vo);
        }
        return result;
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractVO contractVO) {
        throw new UnsupportedOperationException("IRentContractService.historyPriceCtrlContractPrice");
    }
}
