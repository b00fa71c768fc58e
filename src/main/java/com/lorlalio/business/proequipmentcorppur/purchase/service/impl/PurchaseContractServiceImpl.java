/*
 * Serves purchase contracts to other modules through the MyBatis-Plus base service: it gates
 * freeze bills on a contract being in effect, pushes a contract into the contract pool, and lists
 * contracts by award result or for the price library. It also maps a stored contract to its VO,
 * deletes an attachment by contract id, and flags contract lines priced above the lowest price the
 * same equipment got elsewhere. EFFECTIVE_STATES is the one definition of "in effect" shared by
 * the state check, the price-library query and the history-price check, so changing it moves all
 * three together.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.pricelib.vo.PriceContractVO;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseContractMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractDetailedService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The service of PurchaseContractEntity. Members that nothing in this program calls are not
 * rebuilt and refuse with UnsupportedOperationException.
 */
@Service("purchaseContractService")
public class PurchaseContractServiceImpl extends BaseServiceImpl<PurchaseContractMapper, PurchaseContractEntity> implements IPurchaseContractService {

    /** The bill states of a contract in effect: passed (1) and committed (3). */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(1, 3);

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by pushContract.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Used only by delWatermarkContractFile.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Supplies both the stored lines of the contract under check and the lines of the other
     * contracts in historyPriceCtrlContractPrice.
     */
    @Autowired
    private IPurchaseContractDetailedService detailedService;

    @Override
    public boolean checkContract(Long contractId, Long auditOrgId) {
        // A freeze or unfreeze bill is raised only on a contract in effect.
        PurchaseContractEntity contract = super.selectById(contractId);
        // An unknown id throws instead of returning false, so the method either returns true or
        // throws.
        if (contract == null) {
            throw new BusinessException("所选合同不存在！");
        }
        // A null state is rejected before the list lookup; states 0, 2 and 4 are rejected too,
        // while a committed contract with state 3 passes.
        if (contract.getBillState() == null || !EFFECTIVE_STATES.contains(contract.getBillState())) {
            throw new BusinessException("所选合同未生效！");
        }
        return true;
    }

    @Override
    public void pushContract(PurchaseContractVO contractVO) {
        // The contract as an expense contract of the corp's equipment purchase, its code the bill
        // code as the settlement's pool push names it; a failed push is logged, not thrown, as the
        // settlement's pool updates do.
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // The source id and the contract id both carry the contract's own id.
        contractPoolVO.setSourceId(contractVO.getId());
        contractPoolVO.setContractId(contractVO.getId());
        contractPoolVO.setContractCode(contractVO.getBillCode());
        contractPoolVO.setContractName(contractVO.getContractName());
        contractPoolVO.setProjectId(contractVO.getProjectId());
        contractPoolVO.setProjectName(contractVO.getProjectName());
        contractPoolVO.setOrgId(contractVO.getOrgId());
        contractPoolVO.setOrgName(contractVO.getOrgName());
        contractPoolVO.setParentOrgId(contractVO.getParentOrgId());
        // The first party becomes party A and the supplier becomes party B.
        contractPoolVO.setPartyaId(contractVO.getFirstPartyId());
        contractPoolVO.setPartyaName(contractVO.getFirstPartyName());
        contractPoolVO.setPartybId(contractVO.getSupplierId());
        contractPoolVO.setPartybName(contractVO.getSupplierName());
        contractPoolVO.setContractMny(contractVO.getContractMny());
        contractPoolVO.setContractTaxMny(contractVO.getContractTaxMny());
        contractPoolVO.setSignDate(contractVO.getSignDate());
        contractPoolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        contractPoolVO.setSourceType(ContractTypeEnum.设备公司设备采购合同.getTypeCode());
        contractPoolVO.setPerformanceStatus(contractVO.getContractPerformanceState());
        // The response is not inspected here; a failed save shows only in the log line that
        // follows.
        CommonResponse<ContractPoolVO> resp = contractPoolApi.saveOrUpdateContract(contractPoolVO);
        logger.info("推送合同【{}】到合同池，结果：{}", contractVO.getId(), JSONObject.toJSONString(resp));
    }

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> ids) {
        // The contracts signed from the given award results.
        if (ids == null || ids.isEmpty()) {
            // Null or empty ids return a fresh empty list without touching the database.
            return new ArrayList<>();
        }
        LambdaQueryWrapper<PurchaseContractEntity> wrapper = new LambdaQueryWrapper<>();
        // Each id string is parsed with Long.valueOf, for example "12" becomes 12L; a non-numeric
        // id throws NumberFormatException before the query runs.
        wrapper.in(PurchaseContractEntity::getTargetResultId, ids.stream().map(Long::valueOf).collect(Collectors.toList()));
        return BeanMapper.mapList(list(wrapper), SignContractVo.class);
    }

    @Override
    public List<PriceContractVO> queryPriceContractDataByCorpPurchase(String filterSql) {
        // The price library takes the contracts in effect.
        LambdaQueryWrapper<PurchaseContractEntity> wrapper = new LambdaQueryWrapper<>();
        // Only states 1 and 3 are filtered on; every effective contract of every org is returned.
        wrapper.in(PurchaseContractEntity::getBillState, EFFECTIVE_STATES);
        List<PriceContractVO> result = new ArrayList<>();
        for (PurchaseContractEntity contract : list(wrapper)) {
            PriceContractVO vo = BeanMapper.map(contract, PriceContractVO.class);
            // The id is cleared so the price VO does not carry the contract id as its own; that id
            // moves into contractId.
            vo.setId(null);
            vo.setContractId(contract.getId());
            // Copied by hand because the entity's field is named contractPerformanceState and the
            // VO's is performanceStatus, so BeanMapper does not match them.
            vo.setPerformanceStatus(contract.getContractPerformanceState());
            result.add(vo);
        }
        return result;
    }

    @Override
    public PurchaseContractVO insertOrUpdate(PurchaseContractVO vo, String addRecord,Boolean pushCostFalg) {
        throw new UnsupportedOperationException("IPurchaseContractService.insertOrUpdate");
    }

    @Override
    public Boolean delContractFile(Long id, String pactFile) {
        throw new UnsupportedOperationException("IPurchaseContractService.delContractFile");
    }

    /** The contract with its equipment lines. */
    @Override
    public PurchaseContractVO queryDetail(Long id) {
        // The VO is a field-by-field copy of the row that selectById returns.
        return BeanMapper.map(selectById(id), PurchaseContractVO.class);
    }

    @Override
    public PurchaseContractVO querySupplementRecord(Long contractId) {
        throw new UnsupportedOperationException("IPurchaseContractService.querySupplementRecord");
    }

    @Override
    public Boolean addSupplementFlag(Long contractId) {
        throw new UnsupportedOperationException("IPurchaseContractService.addSupplementFlag");
    }

    @Override
    public PurchaseContractVO saveOrUpdateSupplement(PurchaseContractVO vo, Boolean pushCostFalg) {
        throw new UnsupportedOperationException("IPurchaseContractService.saveOrUpdateSupplement");
    }

    @Override
    public PurchaseContractVO addConvertByConId(Long conId) {
        throw new UnsupportedOperationException("IPurchaseContractService.addConvertByConId");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IPurchaseContractService.countContractAmount");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<PurchaseContractVO> purchaseContractsVO) {
        throw new UnsupportedOperationException("IPurchaseContractService.deleteByIds");
    }

    @Override
    public ExecutionVO targetCost(PurchaseContractVO vo,String actionType,String ainApproval) {
        throw new UnsupportedOperationException("IPurchaseContractService.targetCost");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(PurchaseContractVO vo, String checkCtrlType) {
        throw new UnsupportedOperationException("IPurchaseContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long contractId) {
        throw new UnsupportedOperationException("IPurchaseContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long contractId) {
        throw new UnsupportedOperationException("IPurchaseContractService.pushTargetCost");
    }

    @Override
    public ParamsCheckVO checkParams(PurchaseContractVO vo, ParamsCheckVO checkResult) {
        throw new UnsupportedOperationException("IPurchaseContractService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(PurchaseContractVO vo) {
        throw new UnsupportedOperationException("IPurchaseContractService.checkParamsMnySup");
    }

    /** Deletes the watermarked copy of the contract file (the attachment of that id). */
    @Override
    public boolean delWatermarkContractFile(Long contractId) {
        // A null id returns false without calling the attachment API; otherwise the result is the
        // response's success flag, with the id sent as its decimal string, for example 42 becomes
        // "42".
        return contractId != null && attachmentApi.delete(String.valueOf(contractId)).isSuccess();
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(PurchaseContractVO vo) {
        throw new UnsupportedOperationException("IPurchaseContractService.checkParamsConstruction");
    }

    @Override
    public void updateTargetResult(PurchaseContractVO vo, Integer targetResult) {
        throw new UnsupportedOperationException("IPurchaseContractService.updateTargetResult");
    }

    @Override
    public boolean checkContractFiling(Long id) {
        throw new UnsupportedOperationException("IPurchaseContractService.checkContractFiling");
    }

    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IPurchaseContractService.getContractFilingCode");
    }

    @Override
    public void asyncWatermarkById(Long id) {
        throw new UnsupportedOperationException("IPurchaseContractService.asyncWatermarkById");
    }

    /**
     * Compares each line's unit price with the lowest unit price the same equipment (doc) got in
     * the other contracts in effect; a line priced above it is a warning. The lines are the VO's,
     * else the stored lines of the contract.
     */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(PurchaseContractVO vo) {
        List<PurchaseContractDetailedEntity> lines = vo.getDetailList();
        // Stored lines are loaded only when the VO brings no lines and has an id, so an unsaved
        // contract without lines checks nothing.
        if (CollectionUtils.isEmpty(lines) && vo.getId() != null) {
            lines = detailedService.list(new QueryWrapper<PurchaseContractDetailedEntity>().eq("contract_id", vo.getId()));
        }
        ParamsCheckVO check = new ParamsCheckVO();
        // Starts as "none" and turns to "warn" only after at least one line is flagged.
        check.setWarnType("none");
        // The ne filter applies only when the VO has an id, so a saved contract is not compared
        // with itself, while an unsaved one is compared with every effective contract.
        List<Long> contractIds = list(new QueryWrapper<PurchaseContractEntity>().in("bill_state", EFFECTIVE_STATES)
                .ne(vo.getId() != null, "id", vo.getId())).stream().map(PurchaseContractEntity::getId).collect(Collectors.toList());
        // With no lines or no other effective contracts, no price query runs and the result stays
        // "none".
        if (CollectionUtils.isNotEmpty(lines) && CollectionUtils.isNotEmpty(contractIds)) {
            for (PurchaseContractDetailedEntity line : lines) {
                // Lines without equipment or without a price cannot be compared and are skipped.
                if (line.getDocId() == null || line.getPrice() == null) {
                    continue;
                }
                // One query per line: the lowest non-null price of the same doc across the other
                // effective contracts; no match gives null, and nothing is flagged.
                BigDecimal lowest = detailedService.list(new QueryWrapper<PurchaseContractDetailedEntity>()
                                .in("contract_id", contractIds).eq("doc_id", line.getDocId()).isNotNull("price"))
                        .stream().map(PurchaseContractDetailedEntity::getPrice).min(BigDecimal::compareTo).orElse(null);
                // The comparison is strict: a line at 120 against a lowest price of 100 is
                // flagged, while a line at exactly 100 passes.
                if (lowest != null && line.getPrice().compareTo(lowest) > 0) {
                    ParamsCheckDsVO ds = new ParamsCheckDsVO();
                    ds.setOrgName(vo.getOrgName());
                    ds.setWarnItem("历史价格控制");
                    ds.setWarnName(line.getDocName());
                    // stripTrailingZeros with toPlainString drops padding zeros in the message, so
                    // 120.00 reads "120" and 1.50 reads "1.5".
                    ds.setContent("设备【" + line.getDocName() + "】单价" + line.getPrice().stripTrailingZeros().toPlainString()
                            + "高于历史最低单价" + lowest.stripTrailingZeros().toPlainString());
                    check.getDataSource().add(ds);
                }
            }
        }
        if (!check.getDataSource().isEmpty()) {
            check.setWarnType("warn");
        }
        // The list holds exactly one check, whether or not any line was flagged.
        return Collections.singletonList(check);
    }
}
