/*
 * Serves steel material contracts. checkContract lets an operation go on only when the contract
 * exists and none of its freeze or relieve bills, apart from the one named, is still pending.
 * pushContract and pushDelContract keep the contract pool in step, both keying the pool record by
 * the contract id as source id. queryDetail returns the contract with its detail rows, and
 * queryContractByTargetResultId maps the contracts of given bid results to sign records with state
 * names. Every other member throws UnsupportedOperationException.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFreezeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRelieveEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.MaterialContractTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractFreezeMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRelieveMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractMaterialReportVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialMaterialMnyVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialMaterialReportVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The steel material (consumables and concrete) contract: the reads, the related-bill check, the
 * contract pool push and removal, the contract with its rows and the contracts of bid results that
 * the freeze, relieve, withdrawal, settlement and API jobs call.
 * The card members no built job calls throw {@link UnsupportedOperationException}.
 */
@Service("promaterialContractService")
public class PromaterialPromaterialContractServiceImpl extends BaseServiceImpl<PromaterialContractMapper, PromaterialContractEntity> implements IPromaterialContractService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /** Bill states of a bill still on its way: free, returned, committed-in-flow, approving. */
    private static final List<Integer> PENDING_STATES = Arrays.asList(0, 2, 4, 5);

    /**
     * The freeze and relieve mappers serve only checkContract, to count pending bills; the detail
     * mapper only loads rows for queryDetail.
     */
    @Autowired
    private PromaterialContractFreezeMapper freezeMapper;

    @Autowired
    private PromaterialContractRelieveMapper relieveMapper;

    @Autowired
    private PromaterialContractDetailMapper detailMapper;

    /**
     * The pool API is shared by pushContract, which saves or updates, and pushDelContract, which
     * deletes.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * The contract's related bills: no freeze or relieve bill of the contract other than the
     * given bill may still be on its way.
     */
    @Override
    public boolean checkContract(Long id, Long contractId) {
        // The contract is checked first, so a missing contract throws before any bill is counted.
        if (null == selectById(id)) {
            throw new BusinessException("查询不到合同！");
        }
        LambdaQueryWrapper<PromaterialContractFreezeEntity> freezes = new LambdaQueryWrapper<>();
        // Only bills whose state is in PENDING_STATES count; a bill in any other state, for
        // example 1 or 3, never blocks.
        freezes.eq(PromaterialContractFreezeEntity::getContractId, id).in(PromaterialContractFreezeEntity::getBillState, PENDING_STATES);
        // The second argument is compared with the bill ids, not a contract id: when null nothing
        // is excluded, when set that one bill is left out of both counts, e.g. with one pending
        // freeze bill 7 on contract 10, checkContract(10, 7) passes while checkContract(10, null)
        // throws.
        freezes.ne(null != contractId, PromaterialContractFreezeEntity::getId, contractId);
        LambdaQueryWrapper<PromaterialContractRelieveEntity> relieves = new LambdaQueryWrapper<>();
        relieves.eq(PromaterialContractRelieveEntity::getContractId, id).in(PromaterialContractRelieveEntity::getBillState, PENDING_STATES);
        relieves.ne(null != contractId, PromaterialContractRelieveEntity::getId, contractId);
        // The || short-circuits, so the relieve count runs only when no pending freeze bill was
        // found; either count above zero throws.
        if (freezeMapper.selectCount(freezes) > 0 || relieveMapper.selectCount(relieves) > 0) {
            throw new BusinessException("当前合同存在未生效的冻结/解冻或解除单据，不能操作！");
        }
        // The method never returns false; a failed check always surfaces as an exception.
        return true;
    }

    /**
     * Puts the contract into the contract pool (its id as the pool's source id, its customer and
     * supplier as parties A and B, an expense contract of the steel company); true when the pool took it.
     */
    @Override
    public Boolean pushContract(PromaterialContractVO vo) {
        // The mapped copy fills the shared fields, then the setters below override the
        // pool-specific ones: bill code becomes contract code, customer becomes party A and
        // supplier becomes party B.
        ContractPoolVO poolVO = BeanMapper.map(vo, ContractPoolVO.class);
        poolVO.setSourceId(vo.getId());
        poolVO.setContractCode(vo.getBillCode());
        poolVO.setPartyaId(vo.getCustomerId());
        poolVO.setPartyaName(vo.getCustomerName());
        poolVO.setPartybId(vo.getSupplierId());
        poolVO.setPartybName(vo.getSupplierName());
        // Property and source type come from the enums, the 支出合同 property and the 钢构公司物资采购合同 type,
        // whose name is sent alongside its code.
        poolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        poolVO.setSourceType(ContractTypeEnum.钢构公司物资采购合同.getTypeCode());
        poolVO.setSourceTypeName(ContractTypeEnum.钢构公司物资采购合同.getTypeName());
        // Comparing from the enum side keeps a null contract type safe from exceptions: only the
        // concrete code picks the contractConcrete route, any other value the contractMaterial
        // one, so id 5 of concrete type gets
        // /ejc-steelstructure-frontend/#/contractConcrete/card?id=5.
        String route = MaterialContractTypeEnum.混凝土.getCode().equals(vo.getContractType()) ? "contractConcrete" : "contractMaterial";
        poolVO.setPcCardUrl("/ejc-steelstructure-frontend/#/" + route + "/card?id=" + vo.getId());
        CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
        // A rejected push is only logged with the pool's message; the caller learns of it from the
        // false return.
        if (!response.isSuccess()) {
            logger.error("材料合同推送合同池失败，合同id-{}：{}", vo.getId(), response.getMsg());
        }
        return response.isSuccess();
    }

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> targetResultIds) {
        // All contracts whose target result id is in the given list are loaded in one query, in no
        // order the code sets.
        List<PromaterialContractEntity> contracts = list(new LambdaQueryWrapper<PromaterialContractEntity>().in(PromaterialContractEntity::getTargetResultId, targetResultIds));
        List<SignContractVo> vos = BeanMapper.mapList(contracts, SignContractVo.class);
        for (SignContractVo vo : vos) {
            // A state code with no matching enum gives a null state name instead of an exception.
            BillStateEnum state = BillStateEnum.getEnumByStateCode(vo.getBillState());
            vo.setBillStateName(state == null ? null : state.getDescription());
        }
        return vos;
    }

    @Override
    public CommonResponse<PromaterialContractVO> saveOrUpdate(PromaterialContractVO vo, String template, Boolean smm) {
        // This and the other card members throw at once, so any caller reaching them fails with an
        // UnsupportedOperationException naming the interface method.
        throw new UnsupportedOperationException("IPromaterialContractService.saveOrUpdate");
    }

    /**
     * The contract with its material rows (contractDetailList).
     */
    @Override
    public PromaterialContractVO queryDetail(Long id) {
        PromaterialContractEntity entity = selectById(id);
        // A missing id throws, so the result is never null.
        if (null == entity) {
            throw new BusinessException("查询不到合同！");
        }
        // Detail rows are attached to the entity before the mapping, so the returned VO carries
        // every row with this contract id, in no order the code sets.
        entity.setContractDetailList(detailMapper.selectList(new LambdaQueryWrapper<PromaterialContractDetailEntity>().eq(PromaterialContractDetailEntity::getContractId, id)));
        return BeanMapper.map(entity, PromaterialContractVO.class);
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IPromaterialContractService.countContractAmount");
    }

    @Override
    public PromaterialContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.querySupplementRecord");
    }

    @Override
    public Boolean changeSignStatus(Long id, int status, String agreement) {
        throw new UnsupportedOperationException("IPromaterialContractService.changeSignStatus");
    }

    @Override
    public PromaterialContractVO saveOrUpdateSupplement(PromaterialContractVO vo, String template, Boolean smm) {
        throw new UnsupportedOperationException("IPromaterialContractService.saveOrUpdateSupplement");
    }

    @Override
    public PromaterialContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.addConvertByConId");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.addSupplementFlag");
    }

    @Override
    public ExecutionVO targetCost(PromaterialContractVO vo, String str, Integer status, Integer type) {
        throw new UnsupportedOperationException("IPromaterialContractService.targetCost");
    }

    /**
     * Takes the contract out of the contract pool; a failed call is logged, as a failed push is.
     */
    @Override
    public void pushDelContract(PromaterialContractVO vo) {
        ContractPoolVO poolVO = new ContractPoolVO();
        // Only the source id is set, matching the key pushContract writes, so the pool deletes the
        // record by contract id.
        poolVO.setSourceId(vo.getId());
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        // There is no return value, so callers cannot tell a failed delete from a successful one;
        // the failure shows only in the log.
        if (!response.isSuccess()) {
            logger.error("材料合同从合同池删除失败，合同id-{}：{}", vo.getId(), response.getMsg());
        }
    }

    @Override
    public PromaterialContractVO syncPushContract(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.syncPushContract");
    }

    @Override
    public boolean addRelieveFlag(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.addRelieveFlag");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(PromaterialContractVO vo, String type) {
        throw new UnsupportedOperationException("IPromaterialContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.pushTargetCost");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(PromaterialContractVO contract) {
        throw new UnsupportedOperationException("IPromaterialContractService.checkParamsMnySup");
    }

    @Override
    public ParamsCheckVO checkParams(PromaterialContractVO vo, ParamsCheckVO checkVo) {
        throw new UnsupportedOperationException("IPromaterialContractService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(PromaterialContractVO vo) {
        throw new UnsupportedOperationException("IPromaterialContractService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(PromaterialContractVO vo) {
        throw new UnsupportedOperationException("IPromaterialContractService.checkParamsConstruction");
    }

    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.queryPaymentApplyList");
    }

    @Override
    public List<PromaterialMaterialReportVO> quueryMaterialByProject(Page page, QueryWrapper wrapper, Long contractType) {
        throw new UnsupportedOperationException("IPromaterialContractService.quueryMaterialByProject");
    }

    @Override
    public List<PromaterialContractMaterialReportVO> quueryMaterialByOrg(Page page, QueryWrapper wrapper) {
        throw new UnsupportedOperationException("IPromaterialContractService.quueryMaterialByOrg");
    }

    @Override
    public void updateTargetResult(PromaterialContractVO contract, Integer type) {
        throw new UnsupportedOperationException("IPromaterialContractService.updateTargetResult");
    }

    @Override
    public void asyncWatermarkById(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.asyncWatermarkById");
    }

    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IPromaterialContractService.getContractFilingCode");
    }

    @Override
    public boolean checkContractFiling(Long id) {
        throw new UnsupportedOperationException("IPromaterialContractService.checkContractFiling");
    }

    @Override
    public CommonResponse<List<PromaterialMaterialMnyVO>> queryMaterialMnyByYear(String beginTime, Long orgId) {
        throw new UnsupportedOperationException("IPromaterialContractService.queryMaterialMnyByYear");
    }
}
