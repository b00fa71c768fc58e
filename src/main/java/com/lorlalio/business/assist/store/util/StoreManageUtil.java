/*
 * Builds the value objects used for store bookkeeping: new flow records stamped from an
 * InOutTypeEnum, per-material surplus changes summed from a list of flows, and in/out link records
 * that tie an outbound flow to the inbound flow it draws on. Every method is static and keeps no
 * state. Each new record takes a fresh id from IdWorker. getInOutVO works out the amounts from the
 * inbound flow's unit prices and passes them to getTurnInOutVO, which starts from the outbound
 * record and lays the inbound side over it. getInOutVOsByInAndOutFlowVOList pairs inbound and
 * outbound flows one to one by material.
 */
package com.lorlalio.business.assist.store.util;

import com.lorlalio.business.assist.store.consts.InOutTypeEnum;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.InOutVO;
import com.lorlalio.business.assist.store.vo.SurplusUpdateVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 出入库流水、结余更新与出入库关系的构造
 */
public class StoreManageUtil {

    private StoreManageUtil() {
    }

    /** 一条新的流水：类型、出入库标识与生效状态 */
    public static FlowVO getFlowVO(InOutTypeEnum inOutTypeEnum, int effectiveState) {
        FlowVO flowVO = new FlowVO();
        flowVO.setId(IdWorker.getId());
        flowVO.setInOutType(inOutTypeEnum.getInOutType());
        // The stored type name is the enum constant's name(), so renaming a constant changes the
        // value written to new flows.
        flowVO.setInOutTypeName(inOutTypeEnum.name());
        flowVO.setInOutFlag(inOutTypeEnum.getInOutFlag());
        flowVO.setEffectiveState(effectiveState);
        return flowVO;
    }

    /**
     * 仓库按物资的入库量与金额增减；rollback 时减去这些流水。
     */
    public static SurplusUpdateVO getSurplusUpdateVO(Long storeId, List<FlowVO> flowVOList, boolean rollback) {
        // A LinkedHashMap keeps materials in the order they are first seen in flowVOList, so the
        // two result lists built below come out in that order.
        Map<Long, SurplusVO> map = new LinkedHashMap<>();
        for (FlowVO flow : flowVOList) {
            // Material name, spec and unit come from the first flow seen for each material id.
            // Later flows with the same id only add to the totals.
            SurplusVO vo = map.computeIfAbsent(flow.getMaterialId(), id -> {
                SurplusVO s = new SurplusVO();
                s.setStoreId(storeId);
                s.setMaterialId(id);
                s.setMaterialName(flow.getMaterialName());
                s.setMaterialSpec(flow.getMaterialSpec());
                s.setMaterialUnitId(flow.getMaterialUnitId());
                return s;
            });
            // When rollback is set, each of the three amounts goes through
            // ComputeUtil.convertToMinusNumber before being summed, so the same accumulation takes
            // the flows out of the surplus instead of adding them.
            BigDecimal num = rollback ? ComputeUtil.convertToMinusNumber(flow.getNum()) : flow.getNum();
            BigDecimal mny = rollback ? ComputeUtil.convertToMinusNumber(flow.getMny()) : flow.getMny();
            BigDecimal taxMny = rollback ? ComputeUtil.convertToMinusNumber(flow.getTaxMny()) : flow.getTaxMny();
            // Totals build up across all flows of one material: two flows of num 5 and 3 for the
            // same material both feed the instoreNum of a single SurplusVO through
            // ComputeUtil.safeAdd.
            vo.setInstoreNum(ComputeUtil.safeAdd(vo.getInstoreNum(), num));
            vo.setInstoreMny(ComputeUtil.safeAdd(vo.getInstoreMny(), mny));
            vo.setInstoreTaxMny(ComputeUtil.safeAdd(vo.getInstoreTaxMny(), taxMny));
        }
        SurplusUpdateVO surplusUpdateVO = new SurplusUpdateVO();
        surplusUpdateVO.setStoreId(storeId);
        // Both lists are copied from the same map, so index i of materialIds belongs to index i of
        // surplusVOList. An empty flow list gives two empty lists.
        surplusUpdateVO.setMaterialIds(new ArrayList<>(map.keySet()));
        surplusUpdateVO.setSurplusVOList(new ArrayList<>(map.values()));
        return surplusUpdateVO;
    }

    /** 出库锁定一条入库流水的数量：金额按入库单价计 */
    public static InOutVO getInOutVO(FlowVO inFlow, InOutVO outInOut, BigDecimal lockNum) {
        // The net, tax, purchase and purchase-tax amounts are each ComputeUtil.safeMultiply of
        // lockNum with the matching inbound price. They are passed in that order to
        // getTurnInOutVO's four amount parameters.
        return getTurnInOutVO(inFlow, outInOut, lockNum, ComputeUtil.safeMultiply(lockNum, inFlow.getPrice()),
                ComputeUtil.safeMultiply(lockNum, inFlow.getTaxPrice()),
                ComputeUtil.safeMultiply(lockNum, inFlow.getPurchasePrice()),
                ComputeUtil.safeMultiply(lockNum, inFlow.getPurchaseTaxPrice()));
    }

    /** 出库锁定一条入库流水的数量与给定的金额 */
    public static InOutVO getTurnInOutVO(FlowVO inFlow, InOutVO outInOut, BigDecimal lockNum, BigDecimal netMny,
                                         BigDecimal netTaxMny, BigDecimal purchaseMny, BigDecimal purchaseTaxMny) {
        // The result starts as a BeanMapper mapping of outInOut, so its outbound-side fields carry
        // over. The setters below then replace the id, the inbound link, the material, the prices
        // and the amounts.
        InOutVO vo = BeanMapper.map(outInOut, InOutVO.class);
        // A fresh id makes each lock its own record, even when the same outInOut is used against
        // several inbound flows.
        vo.setId(IdWorker.getId());
        vo.setInFlowId(inFlow.getId());
        vo.setInStoreId(inFlow.getStoreId());
        vo.setMaterialId(inFlow.getMaterialId());
        // Unit prices always come from the inbound flow, never from outInOut.
        vo.setPrice(inFlow.getPrice());
        vo.setTaxPrice(inFlow.getTaxPrice());
        vo.setOutLockNum(lockNum);
        vo.setOutNetMny(netMny);
        vo.setOutNetTaxMny(netTaxMny);
        vo.setPurchaseMny(purchaseMny);
        vo.setPurchaseTaxMny(purchaseTaxMny);
        return vo;
    }

    /** 直入直出：每条出库流水对应同一物资的入库流水 */
    public static List<InOutVO> getInOutVOsByInAndOutFlowVOList(List<FlowVO> inFlowVOList, List<FlowVO> outFlowVOList) {
        List<InOutVO> list = new ArrayList<>();
        // usedInIds lets each inbound flow be matched at most once. Set.add returns false for an
        // id already taken, so the condition fails and the search moves to the next inbound flow.
        Set<Long> usedInIds = new HashSet<>();
        // Outbound flows are handled in list order, and each takes the first unused inbound flow
        // of the same material. An outbound flow with no such inbound flow gets no record.
        // Example: two outbound flows of material 7 and one inbound flow of material 7 give a
        // single record, for the first outbound flow.
        for (FlowVO out : outFlowVOList) {
            for (FlowVO in : inFlowVOList) {
                // An inbound flow with a null material id never matches.
                if (in.getMaterialId() != null && in.getMaterialId().equals(out.getMaterialId()) && usedInIds.add(in.getId())) {
                    InOutVO vo = new InOutVO();
                    vo.setId(IdWorker.getId());
                    vo.setInFlowId(in.getId());
                    vo.setInStoreId(in.getStoreId());
                    vo.setOutFlowId(out.getId());
                    vo.setOutStoreId(out.getStoreId());
                    vo.setMaterialId(out.getMaterialId());
                    // Both num and outNum take the outbound quantity. The inbound quantity is not
                    // compared with it.
                    vo.setNum(out.getNum());
                    vo.setOutNum(out.getNum());
                    vo.setPrice(in.getPrice());
                    vo.setTaxPrice(in.getTaxPrice());
                    // The link record takes the outbound flow's effective state.
                    vo.setEffectiveState(out.getEffectiveState());
                    list.add(vo);
                    // Stopping at the first match keeps each outbound flow linked to one inbound
                    // flow.
                    break;
                }
            }
        }
        return list;
    }
}
