/*
 * Keeps the price flow rows of bills. insertFlow saves VOs as given. delFlow deletes rows by bill
 * ids and bill type. The start and stop inserts build one row per detail through priceFlow and
 * replace the bill's earlier rows through writeFlows. PeriodServiceImpl also clears opening bill
 * rows through delFlow.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.PriceFlowEntity;
import com.lorlalio.business.rmat.bean.StartDetailEntity;
import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.bean.StopDetailEntity;
import com.lorlalio.business.rmat.consts.FlowTypeEnum;
import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.mapper.PriceFlowMapper;
import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.vo.PriceFlowVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 单价流水 服务实现类. A start or stop bill writes one price row a material row: the in-use
 * price (use status 1) from its start time, or the stopped price (use status 0) from its stop time.
 */
@Service("PriceFlowService")
public class PriceFlowServiceImpl extends BaseServiceImpl<PriceFlowMapper, PriceFlowEntity> implements IPriceFlowService {

    @Override
    public Boolean insertFlow(List<PriceFlowVO> details) {
        // Null or empty input returns true without a save.
        if (CollectionUtils.isEmpty(details)) {
            return true;
        }
        return super.saveBatch(BeanMapper.mapList(details, PriceFlowEntity.class));
    }

    @Override
    public Boolean delFlow(List<Long> pids, String type) {
        // With no ids nothing is deleted and true is returned.
        if (CollectionUtils.isEmpty(pids)) {
            return true;
        }
        LambdaQueryWrapper<PriceFlowEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(PriceFlowEntity::getSourceId, pids);
        wrapper.eq(PriceFlowEntity::getBillTypeCode, type);
        // The number of deleted rows is not checked, so true comes back even when no row matched.
        baseMapper.delete(wrapper);
        return true;
    }

    @Override
    public Boolean insertStopFlow(StopEntity main, String type) {
        List<PriceFlowEntity> flows = new ArrayList<>();
        for (StopDetailEntity detail : main.getStopDetailList()) {
            // The main bill must carry its detail list. A null list throws NullPointerException
            // here, before writeFlows deletes anything, so the old rows stay.
            flows.add(priceFlow(main.getId(), type, FlowTypeEnum.停用, main.getContractId(), main.getStopTime(), "0",
                    detail.getInfoId(), detail.getMaterialId(), detail.getUnitPrice(), detail.getUnitTaxPrice(), detail.getTaxRate()));
        }
        return writeFlows(main.getId(), type, flows);
    }

    @Override
    public Boolean insertStartFlow(StartEntity main, String type) {
        List<PriceFlowEntity> flows = new ArrayList<>();
        for (StartDetailEntity detail : main.getStartDetailList()) {
            // Start rows use the start time and use status 1, the same values the opening bill
            // writes in PeriodServiceImpl.
            flows.add(priceFlow(main.getId(), type, FlowTypeEnum.启用, main.getContractId(), main.getStartTime(), "1",
                    detail.getInfoId(), detail.getMaterialId(), detail.getUnitPrice(), detail.getUnitTaxPrice(), detail.getTaxRate()));
        }
        return writeFlows(main.getId(), type, flows);
    }

    /** The bill's price rows are written again: the old ones of this bill go first. */
    private Boolean writeFlows(Long billId, String type, List<PriceFlowEntity> flows) {
        // The delete also runs when flows is empty, so a bill with no detail rows ends with no
        // price rows.
        delFlow(Collections.singletonList(billId), type);
        return flows.isEmpty() || super.saveBatch(flows);
    }

    /**
     * Price, tax price and tax rate are all BigDecimal, and infoId and contractId are both String,
     * so swapped arguments still compile; keep the order.
     */
    private static PriceFlowEntity priceFlow(Long billId, String type, FlowTypeEnum flowType, String contractId, Date date,
                                             String useStatus, String infoId, Long materialId, BigDecimal price,
                                             BigDecimal taxPrice, BigDecimal taxRate) {
        PriceFlowEntity flow = new PriceFlowEntity();
        flow.setSourceId(billId);
        flow.setBillTypeCode(type);
        // The enum's flow type value is stored as it is, without conversion.
        flow.setFlowType(flowType.getFlowType());
        flow.setContractId(contractId);
        flow.setDetailDate(date);
        flow.setUseStatus(useStatus);
        flow.setInfoId(infoId);
        flow.setMaterialId(materialId);
        flow.setPrice(price);
        flow.setTaxPrice(taxPrice);
        flow.setTaxRate(taxRate);
        return flow;
    }
}
