/*
 * Approval-flow hooks for collect bills, which hold per-lot supplier rows for a purchase project.
 * Pre-submit and pre-approval run the same checks in the same order. First, every score row
 * sharing the bill's approveId must have scoreStatus 2, or a BusinessException is thrown. Next,
 * each lot needs a row with candidateFlag 1. Last, each lot's rows, except those with supplierFlag
 * 2, need both sellMny and sellTaxMny; these last two checks return an error response instead of
 * throwing. Approval sets collectStatus 2 and the project's directFlag 3, and withdrawal sets them
 * back to 1 and 0.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.procurement.perform.bean.CollectEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.bean.ScoreEntity;
import com.lorlalio.business.procurement.perform.service.ICollectService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.service.IScoreService;
import com.lorlalio.business.procurement.perform.vo.CollectSupplierVO;
import com.lorlalio.business.procurement.perform.vo.CollectVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("collect")
public class CollectBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ICollectService collectService;

    @Autowired
    private IPurchaseProjectService purchaseProjectService;

    @Autowired
    private IScoreService scoreService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Score rows are matched on the bill's approveId, not on its id.
        CollectEntity collectEntity = collectService.selectById(billId);
        LambdaQueryWrapper<ScoreEntity> queryScoreWrapper = new LambdaQueryWrapper<>();
        queryScoreWrapper.eq(ScoreEntity::getApproveId, collectEntity.getApproveId());
        List<ScoreEntity> scoreEntities = scoreService.list(queryScoreWrapper);
        // getScoreStatus() is unboxed for ==, so a null status throws a NullPointerException.
        // Every row must be 2: with three rows of which two have status 2, count 2 != size 3 and
        // the exception is thrown. With no score rows at all, 0 == 0 and the check passes.
        long count = scoreEntities.stream().filter(s -> s.getScoreStatus() == 2).count();
        int size = scoreEntities.size();
        if (count != size) {
            // This failure is thrown rather than returned, so it leaves the method as an
            // exception, while the lot checks below come back as error responses.
            throw new BusinessException("采购小组成员未全部提交应答文件评审，不允许提交!");
        }

        // The supplier rows are taken from the mapped CollectVO, not read from CollectEntity
        // directly.
        CollectVO collectVO = BeanMapper.map(collectEntity, CollectVO.class);

        //验证是否选择成交候选人（细化到每个分项）
        List<CollectSupplierVO> collectSupplierList = collectVO.getCollectSupplierList();
        if (collectSupplierList != null && !collectSupplierList.isEmpty()) {
            // Rows with a null lot are dropped first because Collectors.groupingBy throws a
            // NullPointerException on a null key, so such rows are never checked.
            Map<Integer, List<CollectSupplierVO>> groupedByLot = collectSupplierList.stream()
                    .filter(supplier -> supplier.getLot() != null)
                    .collect(Collectors.groupingBy(CollectSupplierVO::getLot));
            // A lot is invalid when none of its rows has candidateFlag exactly 1. Rows with flags
            // [0, null] make the lot invalid, while [1, 0] pass.
            List<Integer> invalidLots = groupedByLot.entrySet().stream()
                    .filter(entry -> {
                        List<CollectSupplierVO> lotSuppliers = entry.getValue();
                        boolean hasCandidate = lotSuppliers.stream()
                                .anyMatch(supplier -> supplier.getCandidateFlag() != null
                                        && supplier.getCandidateFlag() == 1);
                        return !hasCandidate;
                    })
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            if (!invalidLots.isEmpty()) {
                // Lot numbers are joined with 、 in map iteration order, without the sorting that
                // the price message uses.
                String lotsStr = invalidLots.stream()
                        .map(String::valueOf)
                        .collect(Collectors.joining("、"));

                String errorMessage = "以下分项下没有成交候选人：" + lotsStr;
                return CommonResponse.error(errorMessage);
            }
        }
        logger.info("11111");


        //验证采购汇总清单的无税总价或含税总价必填
        if (collectSupplierList == null || collectSupplierList.isEmpty()) {
            return CommonResponse.success();
        }
        logger.info("collectSupplierList:{}", JSONObject.toJSON(collectSupplierList));
        // 按分项(lot)对清单分组
        Map<Integer, List<CollectSupplierVO>> groupedByLot = collectSupplierList.stream()
                .filter(supplier -> supplier.getLot() != null) // 过滤掉lot为null的数据
                .collect(Collectors.groupingBy(CollectSupplierVO::getLot));

        // 检查每个分项是否满足验证条件
        Set<Integer> invalidLots = new HashSet<>();

        // Every lot is checked, so the iteration order affects only which lot is examined first,
        // not which lots end up in the set.
        for (Map.Entry<Integer, List<CollectSupplierVO>> entry : groupedByLot.entrySet()) {
            Integer lot = entry.getKey();
            List<CollectSupplierVO> lotSuppliers = entry.getValue();

            for (CollectSupplierVO supplier : lotSuppliers) {
                // 供应商为"直接给定"的明细不校验价格
                if (supplier.getSupplierFlag() != null && supplier.getSupplierFlag() == 2) {
                    continue;
                }

                // 其余明细的无税总价和含税总价都必须有值
                if (supplier.getSellMny() == null || supplier.getSellTaxMny() == null) {
                    invalidLots.add(lot);
                    break;
                }
            }
        }

        // 如果存在验证失败的分项，返回错误信息
        if (!invalidLots.isEmpty()) {
            // Sorted before joining, so invalid lots {3, 1} produce 分项【1】、【3】 in the message.
            String lotsStr = invalidLots.stream()
                    .sorted()
                    .map(String::valueOf)
                    .collect(Collectors.joining("】、【"));

            String errorMessage = invalidLots.size() == 1
                    ? "分项【" + lotsStr + "】的无税总价或含税总价有空值,不能保存!"
                    : "分项【" + lotsStr + "】的无税总价或含税总价有空值,不能保存!";

            return CommonResponse.error(errorMessage);
        }

        return CommonResponse.success();
    }

    /**
     * The post-submit, rollback and in-approval-back hooks do nothing and return success.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    /**
     * Repeats beforeSubmitProcessor's three checks against the bill as stored when approval is
     * requested, with the same exception and messages.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        CollectEntity collectEntity = collectService.selectById(billId);
        LambdaQueryWrapper<ScoreEntity> queryScoreWrapper = new LambdaQueryWrapper<>();
        queryScoreWrapper.eq(ScoreEntity::getApproveId, collectEntity.getApproveId());
        List<ScoreEntity> scoreEntities = scoreService.list(queryScoreWrapper);
        long count = scoreEntities.stream().filter(s -> s.getScoreStatus() == 2).count();
        int size = scoreEntities.size();
        if (count != size) {
            throw new BusinessException("采购小组成员未全部提交应答文件评审，不允许提交!");
        }


        CollectVO collectVO = BeanMapper.map(collectEntity, CollectVO.class);

        logger.info("collectVO111:{}", JSONObject.toJSON(collectVO));
        logger.info("collectVO111222:{}", JSONObject.toJSON(collectVO));
        //验证是否选择成交候选人（细化到每个分项）
        List<CollectSupplierVO> collectSupplierList = collectVO.getCollectSupplierList();
        if (collectSupplierList != null && !collectSupplierList.isEmpty()) {
            Map<Integer, List<CollectSupplierVO>> groupedByLot = collectSupplierList.stream()
                    .filter(supplier -> supplier.getLot() != null)
                    .collect(Collectors.groupingBy(CollectSupplierVO::getLot));
            // For example, lots 1 and 2 with no candidate in lot 2 give 以下分项下没有成交候选人：2 and return
            // before the price check runs.
            List<Integer> invalidLots = groupedByLot.entrySet().stream()
                    .filter(entry -> {
                        List<CollectSupplierVO> lotSuppliers = entry.getValue();
                        boolean hasCandidate = lotSuppliers.stream()
                                .anyMatch(supplier -> supplier.getCandidateFlag() != null
                                        && supplier.getCandidateFlag() == 1);
                        return !hasCandidate;
                    })
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            if (!invalidLots.isEmpty()) {
                String lotsStr = invalidLots.stream()
                        .map(String::valueOf)
                        .collect(Collectors.joining("、"));

                String errorMessage = "以下分项下没有成交候选人：" + lotsStr;
                return CommonResponse.error(errorMessage);
            }
        }
        logger.info("112312314234");
        logger.info("collectSupplierList11111:{}", JSONObject.toJSON(collectSupplierList));
        //验证采购汇总清单的无税总价或含税总价必填
        if (collectSupplierList == null || collectSupplierList.isEmpty()) {
            return CommonResponse.success();
        }
        logger.info("collectSupplierList:{}", JSONObject.toJSON(collectSupplierList));
        // 按分项(lot)对清单分组
        Map<Integer, List<CollectSupplierVO>> groupedByLot = collectSupplierList.stream()
                .filter(supplier -> supplier.getLot() != null) // 过滤掉lot为null的数据
                .collect(Collectors.groupingBy(CollectSupplierVO::getLot));

        // 检查每个分项是否满足验证条件
        Set<Integer> invalidLots = new HashSet<>();

        for (Map.Entry<Integer, List<CollectSupplierVO>> entry : groupedByLot.entrySet()) {
            Integer lot = entry.getKey();
            List<CollectSupplierVO> lotSuppliers = entry.getValue();

            for (CollectSupplierVO supplier : lotSuppliers) {
                // 供应商为"直接给定"的明细不校验价格
                if (supplier.getSupplierFlag() != null && supplier.getSupplierFlag() == 2) {
                    continue;
                }

                // 其余明细的无税总价和含税总价都必须有值
                if (supplier.getSellMny() == null || supplier.getSellTaxMny() == null) {
                    invalidLots.add(lot);
                    break;
                }
            }
        }

        // 如果存在验证失败的分项，返回错误信息
        if (!invalidLots.isEmpty()) {
            String lotsStr = invalidLots.stream()
                    .sorted()
                    .map(String::valueOf)
                    .collect(Collectors.joining("】、【"));

            String errorMessage = invalidLots.size() == 1
                    ? "分项【" + lotsStr + "】的无税总价或含税总价有空值,不能保存!"
                    : "分项【" + lotsStr + "】的无税总价或含税总价有空值,不能保存!";

            return CommonResponse.error(errorMessage);
        }

        return CommonResponse.success();
    }

    /**
     * Writes the collect row first with updateById, then loads the project through the collect's
     * purchaseProjectId and updates it in a second call.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        CollectEntity collectEntity = collectService.selectById(billId);
        //更新采购一览表的汇总标识
        collectEntity.setCollectStatus(2);
        collectService.updateById(collectEntity);

        PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(collectEntity.getPurchaseProjectId());
        // The project is written with updateById here, whereas the candidate hooks use
        // saveOrUpdate.
        purchaseProjectEntity.setDirectFlag(3);
        purchaseProjectService.updateById(purchaseProjectEntity);
        return CommonResponse.success();
    }

    /**
     * Unlike the candidate hooks, withdrawal of a collect bill runs no reference or result check
     * and always succeeds.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {


        return CommonResponse.success();
    }

    /**
     * Reverses the approval writes: collectStatus goes to 1 and directFlag to 0, regardless of the
     * project's performWay or bidMethod.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CollectEntity collectEntity = collectService.selectById(billId);
        //更新采购一览表的汇总标识
        collectEntity.setCollectStatus(1);
        collectService.updateById(collectEntity);

        PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(collectEntity.getPurchaseProjectId());
        purchaseProjectEntity.setDirectFlag(0);
        purchaseProjectService.updateById(purchaseProjectEntity);
        return CommonResponse.success();
    }
}
