/*
 * Implements the settlement service calls that the approval callbacks rely on: pushing the bill to
 * and deleting it from the settle pool, writing settled totals to the contract pool, building
 * target-cost figures, pushing or pulling actual cost, and pushing or deleting the bill at the
 * supplier centre through PushSupUtil. The contract-pool totals and the final-settlement target
 * cost are both sums of settleMny and settleTaxMny over the contract's committed or passed
 * settlements. Both target-cost builders fill the same header through total(). The settle-pool
 * delete and the contract-pool update report failure as false, while the settle-pool push and both
 * cost calls throw a BusinessException.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractFlagEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.SettleEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.enums.SettleEnum;
import com.lorlalio.business.pro.rmat.mapper.SettleMapper;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.ISettleService;
import com.lorlalio.business.pro.rmat.utils.PushSupUtil;
import com.lorlalio.business.pro.rmat.vo.LoseVO;
import com.lorlalio.business.pro.rmat.vo.RentCalculateVO;
import com.lorlalio.business.pro.rmat.vo.RestituteVO;
import com.lorlalio.business.pro.rmat.vo.SettleVO;
import com.lorlalio.business.pro.rmat.vo.record.SettleRecordVO;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材租赁合同结算单：the settle and contract pools, its target costs, its actual cost, the supplier centre push and its delete.
 */
@Service("settleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {

    /**
     * OPERATE, BILL_TYPE and BILL_NAME are passed to every PushSupUtil call, so push, delete and
     * sign-info sync identify the bill the same way.
     */
    private static final String OPERATE = "SETTLE_BILL_SYNC";
    /**
     * BILL_TYPE also stamps every target-cost total built in total().
     */
    private static final String BILL_TYPE = BillTypeEnum.周转材租赁合同结算单.getCode();
    private static final String BILL_NAME = BillTypeEnum.周转材租赁合同结算单.getName();
    /**
     * Relative paths of the supplier-centre endpoints: this one receives the pushed bill, the next
     * one the delete.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/settle/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/settle/billDel";

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Carries out the supplier-centre push, delete and sign-info update for this bill type.
     */
    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private ISettlePoolApi settlePoolApi;
    @Autowired
    private IContractPoolApi contractPoolApi;
    @Autowired
    private IContractService contractService;
    /**
     * Saves or deletes the settlement's actual-cost record.
     */
    @Autowired
    private ICostDetailApi costDetailApi;
    /**
     * Supplies the user name written on the cost record.
     */
    @Autowired
    private SessionManager sessionManager;

    @Override
    public SettleVO saveOrUpdate(SettleVO vo) {
        throw new UnsupportedOperationException("ISettleService.saveOrUpdate");
    }

    @Override
    public String validateContract(Long id, Long projId) {
        throw new UnsupportedOperationException("ISettleService.validateContract");
    }

    @Override
    public List<RentCalculateVO> queryCalculateData(Long sign, String begDt, String endDt) {
        throw new UnsupportedOperationException("ISettleService.queryCalculateData");
    }

    @Override
    public List<RestituteVO> queryRestituteData(Long sign, String begDt, String endDt) {
        throw new UnsupportedOperationException("ISettleService.queryRestituteData");
    }

    @Override
    public List<LoseVO> queryLoseData(Long sign, String begDt, String endDt) {
        throw new UnsupportedOperationException("ISettleService.queryLoseData");
    }

    @Override
    public SettleVO queryLastSettleTaxMny(Long id, Long signId) {
        throw new UnsupportedOperationException("ISettleService.queryLastSettleTaxMny");
    }

    @Override
    public SettleRecordVO querySettleRecord(Long signId) {
        throw new UnsupportedOperationException("ISettleService.querySettleRecord");
    }

    /**
     * Puts the settlement into the settle pool (its id as the pool's source id); a refusal throws.
     */
    @Override
    public Boolean pushSettleToPool(SettleVO vo) {
        // Matching fields are copied from the settlement first, and the pool-specific fields below
        // override them.
        SettlePoolVO poolVO = BeanMapper.map(vo, SettlePoolVO.class);
        // The settlement id becomes the pool's source id, which is the only key delSettleFromPool
        // sends to remove the entry.
        poolVO.setSourceId(vo.getId());
        poolVO.setSourceType(SettleSourceTypeEnum.周转材租入结算.getCode());
        poolVO.setSourceTypeName(SettleSourceTypeEnum.周转材租入结算.getName());
        // The current amounts are this settlement's own, not the contract's running totals.
        poolVO.setCurMny(vo.getSettleMny());
        poolVO.setCurTaxMny(vo.getSettleTaxMny());
        // Example: a settle type equal to the final-settlement code gives ultimateFlag 1; any
        // other type, null included, gives 0.
        poolVO.setUltimateFlag(SettleEnum.最终结算.getCode().equals(vo.getSettleType()) ? 1 : 0);
        poolVO.setSettleProperty(0);
        poolVO.setContractFlag(ContractFlagEnum.有合同结算.getContractFlagCode());
        poolVO.setBillCodeUrl("/ejc-prormat-frontend/#/settle/card?id=" + vo.getId());
        CommonResponse<SettlePoolVO> response = settlePoolApi.saveOrUpdateSettle(poolVO);
        if (!response.isSuccess()) {
            logger.error("结算单推送结算池失败！结算单id-{}，{}", vo.getId(), response.getMsg());
            throw new BusinessException("结算单推送结算池失败!");
        }
        // Success is reported as true here because a refusal has already thrown above.
        return true;
    }

    @Override
    public Boolean delSettleFromPool(Long settleId) {
        SettlePoolVO poolVO = new SettlePoolVO();
        poolVO.setSourceId(settleId);
        CommonResponse<SettlePoolVO> response = settlePoolApi.deleteSettle(poolVO);
        if (!response.isSuccess()) {
            logger.error("结算单从结算池删除失败！结算单id-{}，{}", settleId, response.getMsg());
        }
        // Failure is logged and returned as false, not thrown, so the caller decides whether to go
        // on.
        return response.isSuccess();
    }

    /**
     * The settlement's target cost: its own amounts as one total of the settle category.
     */
    @Override
    public ExecutionVO targetCost(SettleEntity entity) {
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(total(entity, entity.getSettleMny(), entity.getSettleTaxMny()));
        return executionVO;
    }

    /**
     * Writes the settled totals of the contract (its passed settlements) into the contract pool; a
     * final settlement that is being added (isCorrectionJob) also gives the finish date.
     */
    @Override
    public Boolean pushContract(SettleVO vo, String operate, Boolean isCorrectionJob) {
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettleEntity::getContractId, vo.getContractId());
        // Only committed and passed settlements of the contract count toward the totals.
        wrapper.in(SettleEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());
        // On withdrawal (isCorrectionJob not true), the bill itself is excluded by id, so its
        // amount drops out of the totals; the clause is also skipped when the id is null.
        wrapper.ne(!Boolean.TRUE.equals(isCorrectionJob) && vo.getId() != null, SettleEntity::getId, vo.getId());
        List<SettleEntity> settles = super.list(wrapper);
        // On approval, the bill is added from the VO when the query did not return it, so it is
        // counted once whatever its stored state. Example: passed settlements of 100 and 50 plus
        // this bill of 30 give 180 on approval, and the same data give 150 on withdrawal.
        if (Boolean.TRUE.equals(isCorrectionJob) && settles.stream().noneMatch(e -> e.getId().equals(vo.getId()))) {
            settles.add(BeanMapper.map(vo, SettleEntity.class));
        }
        BigDecimal totalMny = BigDecimal.ZERO;
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        for (SettleEntity settle : settles) {
            totalMny = ComputeUtil.safeAdd(totalMny, settle.getSettleMny());
            totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, settle.getSettleTaxMny());
        }
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(vo.getContractId());
        poolVO.setTotalSettleMny(totalMny);
        poolVO.setTotalSettleTaxMny(totalTaxMny);
        // Tax is the taxed total less the untaxed total, e.g. 113 less 100 gives 13.
        poolVO.setTotalSettleTax(ComputeUtil.safeSub(totalTaxMny, totalMny));
        // The finish date is sent only when a final settlement is approved; on withdrawal it is
        // left unset on the pool VO.
        if (Boolean.TRUE.equals(isCorrectionJob) && SettleEnum.最终结算.getCode().equals(vo.getSettleType())) {
            poolVO.setFinishSettleDate(vo.getSettleDate());
        }
        CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
        if (!response.isSuccess()) {
            logger.error("结算单更新合同池失败！合同id-{}，{}", vo.getContractId(), response.getMsg());
        }
        // A contract-pool refusal is logged and returned as false.
        return response.isSuccess();
    }

    @Override
    public Boolean pushBillToSupCenter(SettleEntity settleEntity) {
        // The entity is turned into a fastjson JSONObject so PushSupUtil receives the bill's
        // fields as JSON.
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(settleEntity), OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
    }

    @Override
    public Boolean delPushBill(SettleEntity settleEntity) {
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(settleEntity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The bill id comes from the request's billId parameter, and the loaded entity is passed
        // on as JSON together with the request.
        SettleEntity entity = super.selectById(request.getParameter("billId"));
        return pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(entity), SettleEntity.class, OPERATE, BILL_TYPE, BILL_NAME);
    }

    @Override
    public ParamsCheckVO checkParams(SettleVO settleVO) {
        throw new UnsupportedOperationException("ISettleService.checkParams");
    }

    @Override
    public CommonResponse<SettleVO> pushCost(SettleVO vo) {
        throw new UnsupportedOperationException("ISettleService.pushCost");
    }

    @Override
    public void pullCost(Long id) {
        // The cost record is removed first; a refusal throws before the relation flag is reset to
        // 0.
        CommonResponse<String> response = costDetailApi.deleteSubject(id);
        if (!response.isSuccess()) {
            throw new BusinessException(response.getMsg());
        }
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SettleEntity::getId, id);
        updateWrapper.set(SettleEntity::getRelationFlag, "0");
        super.update(updateWrapper);
    }

    @Override
    public Boolean syncPushExecution(Long signId) {
        throw new UnsupportedOperationException("ISettleService.syncPushExecution");
    }

    @Override
    public void delById(Long id) {
        // Only an explicit false from the mapper throws; true or null pass.
        if (Boolean.FALSE.equals(baseMapper.delById(id))) {
            throw new BusinessException("删除失败!");
        }
    }

    /**
     * Target cost of a final settlement: all passed settlements of the contract less the contract
     * amount (a positive figure means more was settled than contracted).
     */
    @Override
    public ExecutionVO targetFinishCost(SettleEntity entity) {
        // Unlike pushContract on approval, the bill is not added from memory, so it counts only if
        // its stored state is committed or passed.
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettleEntity::getContractId, entity.getContractId());
        wrapper.in(SettleEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());
        BigDecimal totalMny = BigDecimal.ZERO;
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        for (SettleEntity settle : super.list(wrapper)) {
            totalMny = ComputeUtil.safeAdd(totalMny, settle.getSettleMny());
            totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, settle.getSettleTaxMny());
        }
        // The contract's amounts are subtracted from the settled totals.
        ContractEntity contract = contractService.getById(entity.getContractId());
        ExecutionVO executionVO = new ExecutionVO();
        // Example: settled 120, or 135.6 with tax, against a contract of 100, or 113 with tax,
        // gives money 20 and tax money 22.6.
        executionVO.setTotalVO(total(entity, ComputeUtil.safeSub(totalMny, contract.getContractMny()), ComputeUtil.safeSub(totalTaxMny, contract.getContractTaxMny())));
        return executionVO;
    }

    /**
     * Pushes the settlement's cost part (settled less rent, costMny) to the cost service as actual
     * cost; it names no subject or WBS, so the relation flag stays "0".
     */
    @Override
    public void costPush(SettleEntity settle) {
        // The cost record is keyed by the settlement id, the same id that pullCost and the
        // withdrawal cost reset use.
        CostDetailVO costVO = new CostDetailVO();
        costVO.setSourceId(settle.getId());
        // The happen amounts are costMny and costTaxMny, not settleMny and settleTaxMny.
        costVO.setHappenMny(settle.getCostMny());
        costVO.setHappenTaxMny(settle.getCostTaxMny());
        costVO.setHappenDate(settle.getSettleDate());
        costVO.setCreateUserName(sessionManager.getUserContext().getUserName());
        costVO.setSourceType("PRO_RMAT_SETTLE");
        costVO.setProjectId(settle.getProjectId());
        costVO.setSourceBillCode(settle.getBillCode());
        costVO.setSourceBillName(SourceTypeEnum.周转材租赁结算.getTypeName());
        costVO.setSourceBillUrl("/ejc-prormat-frontend/#/settle/card?id=" + settle.getId());
        costVO.setEffectiveStatus(1);
        List<CostDetailVO> costVOList = new ArrayList<>();
        costVOList.add(costVO);
        // The cost service takes a list, and this call sends one record.
        CommonResponse<String> response = costDetailApi.saveSubject(costVOList);
        // A refusal throws before the relation flag update, and in the approval hook also before
        // the bill's final update.
        if (!response.isSuccess()) {
            throw new BusinessException(response.getMsg());
        }
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SettleEntity::getId, settle.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, "0");
        super.update(updateWrapper);
    }

    @Override
    public List<DetailExecutionVO> numDetailExecution(ContractEntity contractEntity, List<SettleEntity> settleEntity, Long id) {
        throw new UnsupportedOperationException("ISettleService.numDetailExecution");
    }

    /**
     * Builds the header shared by targetCost and targetFinishCost, whose calls differ only in
     * money and taxMoney; sourceId is the settlement id, so a later aggDel carries the same id as
     * the push.
     */
    private TotalExecutionVO total(SettleEntity entity, BigDecimal money, BigDecimal taxMoney) {
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(entity.getId());
        totalVO.setTenantId(entity.getTenantId());
        totalVO.setBillCode(entity.getBillCode());
        totalVO.setBillType(BILL_TYPE);
        totalVO.setBillCategory(BillCategoryEnum.结算.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.周转材租赁结算单.getCode());
        totalVO.setContractId(entity.getContractId());
        totalVO.setProjectId(entity.getProjectId());
        totalVO.setOrgId(entity.getOrgId());
        totalVO.setMoney(money);
        totalVO.setTaxMoney(taxMoney);
        return totalVO;
    }
}
