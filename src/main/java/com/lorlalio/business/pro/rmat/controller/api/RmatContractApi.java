/*
 * Serves GET endpoints under /api/rmatContract. Some add a paid or applied amount onto a stored
 * contract or settlement and save it; others sum amounts over bills whose billState is 1 or 3.
 * Additions go through ComputeUtil.safeAdd and saveOrUpdate(entity, false); totals go through sum.
 * contracts supplies the contract list to both project endpoints, and addToSettle does the
 * read-add-save for both settlement write-backs.
 */
package com.lorlalio.business.pro.rmat.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.SettleEntity;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.ISettleService;
import com.lorlalio.business.rmat.vo.RmatProjectReportVo;
import com.lorlalio.business.rmat.vo.RmatSettlementVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * IRmatContractApi 与周转材 ISettlementApi 的路径：付款（财务）对周转材租赁合同与结算单的回写、抵扣与项目报表（已提交、已审批的单据）
 */
@RestController
@RequestMapping("/api/rmatContract")
public class RmatContractApi {

    /**
     * Every list query here passes this to in(), so a contract or settlement in any other state is
     * left out of counts and sums.
     */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(1, 3);

    @Autowired
    private IContractService contractService;
    @Autowired
    private ISettleService settleService;

    @GetMapping("/updateRentContractSumPayMny")
    public CommonResponse<Object> updateRentContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny,
                                                              @RequestParam("prepayMny") BigDecimal prepayMny) {
        // Each call adds onto the stored sums rather than replacing them: a stored 100 with payMny
        // 30 becomes 130, and a negative amount lowers the sum.
        ContractEntity entity = contractService.selectById(contractId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应周转材租赁合同！");
        }
        entity.setSumPayMny(ComputeUtil.safeAdd(entity.getSumPayMny(), payMny));
        entity.setSumPrepayMny(ComputeUtil.safeAdd(entity.getSumPrepayMny(), prepayMny));
        contractService.saveOrUpdate(entity, false);
        return CommonResponse.success("回写周转材租赁合同累计付款金额、累计预付款金额成功！");
    }

    @GetMapping("/updateRentSettleSumApplyMny")
    public CommonResponse<Object> updateRentSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        return addToSettle(settleId, mny, SettleEntity::getSumApplyMny, SettleEntity::setSumApplyMny, "回写周转材结算单累计申请金额成功！");
    }

    @GetMapping("/updateRentSettleSumPayMny")
    public CommonResponse<Object> updateRentSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        return addToSettle(settleId, mny, SettleEntity::getSumPayMny, SettleEntity::setSumPayMny, "回写周转材结算单累计付款金额成功！");
    }

    /** 合同在组织下的结算单累计抵扣金额 */
    @GetMapping("/getRentSettlementById")
    public CommonResponse<RmatSettlementVO> getRentSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId) {
        RmatSettlementVO vo = new RmatSettlementVO();
        // Filters by both contractId and orgId, so the same contract's settlements under another
        // org are not counted. With no match the sum is zero, not null.
        vo.setSumOffsetMny(sum(settleService.list(new LambdaQueryWrapper<SettleEntity>().eq(SettleEntity::getContractId, contractId)
                .eq(SettleEntity::getOrgId, orgId).in(SettleEntity::getBillState, EFFECTIVE_STATES)), SettleEntity::getOffsetMny));
        return CommonResponse.success("获取信息成功", vo);
    }

    /** 项目周转材租赁合同的含税金额合计 */
    @GetMapping("/fetchSjzcje")
    public CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success(sum(contracts(projectId), ContractEntity::getContractTaxMny));
    }

    /** 项目的周转材租赁合同：份数、含税合同金额与结算金额 */
    @GetMapping("/getRmatContract")
    public CommonResponse<RmatProjectReportVo> getRmatContract(@RequestParam("projectId") Long projectId) {
        List<ContractEntity> contracts = contracts(projectId);
        RmatProjectReportVo vo = new RmatProjectReportVo();
        // num counts the contracts in state 1 or 3 and mny sums their contractTaxMny. The settle
        // total filters by projectId only, so it also takes in settlements whose contract is in
        // another state.
        vo.setNum(contracts.size());
        vo.setMny(sum(contracts, ContractEntity::getContractTaxMny));
        vo.setSettleMny(sum(settleService.list(new LambdaQueryWrapper<SettleEntity>().eq(SettleEntity::getProjectId, projectId)
                .in(SettleEntity::getBillState, EFFECTIVE_STATES)), SettleEntity::getSettleTaxMny));
        return CommonResponse.success("查询成功", vo);
    }

    private List<ContractEntity> contracts(Long projectId) {
        return contractService.list(new LambdaQueryWrapper<ContractEntity>().eq(ContractEntity::getProjectId, projectId)
                .in(ContractEntity::getBillState, EFFECTIVE_STATES));
    }

    /**
     * Reads the settlement, adds mny to the amount sum returns, stores it through setSum, then
     * saves; sumPayMny 200 with mny 50 becomes 250. An unknown settleId returns an error and saves
     * nothing.
     */
    private CommonResponse<Object> addToSettle(Long settleId, BigDecimal mny, Function<SettleEntity, BigDecimal> sum,
                                               BiConsumer<SettleEntity, BigDecimal> setSum, String done) {
        SettleEntity entity = settleService.selectById(settleId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应周转材结算单！");
        }
        setSum.accept(entity, ComputeUtil.safeAdd(sum.apply(entity), mny));
        settleService.saveOrUpdate(entity, false);
        return CommonResponse.success(done);
    }

    private static <T> BigDecimal sum(List<T> bills, Function<T, BigDecimal> amount) {
        // Null amounts are dropped before the reduce, so a bill with no amount adds nothing
        // instead of throwing. Amounts 10, null and 5 give 15, and an empty list gives
        // BigDecimal.ZERO.
        return bills.stream().map(amount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
