/*
 * Writes and removes the flows of an opening bill. insertFlow turns each detail row into a
 * quantity flow row. insertPriceFlow turns each price row into a price flow row. insertPriceRecord
 * adds one contract price record for each price row. The two flow inserts first delete what the
 * same bill wrote before under the same type. insertPriceRecord has no delete step and pairs with
 * delPriceRecord, which clears by contract.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.ContInfoPriceRecordEntity;
import com.lorlalio.business.rmat.bean.PeriodDetailEntity;
import com.lorlalio.business.rmat.bean.PeriodEntity;
import com.lorlalio.business.rmat.bean.PeriodPriceEntity;
import com.lorlalio.business.rmat.bean.PriceFlowEntity;
import com.lorlalio.business.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.rmat.consts.FlowTypeEnum;
import com.lorlalio.business.rmat.mapper.PeriodMapper;
import com.lorlalio.business.rmat.service.IContInfoPriceRecordService;
import com.lorlalio.business.rmat.service.IPeriodService;
import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.vo.PeriodDetailVO;
import com.lorlalio.business.rmat.vo.PeriodVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材料期初: an approved opening bill puts its materials into the quantity flow as received
 * (验收), its prices into the price flow (in use, from the opening date) and into the contract's
 * price records; withdrawing it takes them out again.
 */
@Service("periodService")
public class PeriodServiceImpl extends BaseServiceImpl<PeriodMapper, PeriodEntity> implements IPeriodService {

    /**
     * The three services own the tables written here; this class only builds the rows and hands
     * them over.
     */
    @Autowired
    private IRmatFlowService rmatFlowService;

    @Autowired
    private IPriceFlowService priceFlowService;

    @Autowired
    private IContInfoPriceRecordService contInfoPriceRecordService;

    @Override
    public PeriodVO saveOrUpdate(PeriodVO periodVO) {
        throw new UnsupportedOperationException("saveOrUpdate: no caller in the program");
    }

    @Override
    public Boolean insertPriceFlow(PeriodEntity entity, String type) {
        // Deleting first makes the call repeatable. For example, bill 7 inserted twice under one
        // type ends with one set of price rows, not two.
        delPriceFlow(Collections.singletonList(entity.getId()), type);
        List<PriceFlowEntity> flows = new ArrayList<>();
        // The entity must carry its price list. A null list throws here, after the old rows are
        // already deleted. An empty list saves nothing.
        for (PeriodPriceEntity price : entity.getPriceList()) {
            PriceFlowEntity flow = new PriceFlowEntity();
            flow.setSourceId(entity.getId());
            flow.setBillTypeCode(type);
            flow.setFlowType(FlowTypeEnum.验收.getFlowType());
            flow.setContractId(entity.getContractId());
            flow.setInfoId(price.getInfoId());
            flow.setMaterialId(price.getMaterialId());
            // Use status 1 is the value start bills write in PriceFlowServiceImpl, so the opening
            // price counts as in use from the opening date.
            flow.setUseStatus("1");
            flow.setDetailDate(entity.getPeriodDate());
            flow.setPrice(price.getPrice());
            flow.setTaxPrice(price.getTaxPrice());
            flow.setTaxRate(price.getTaxRate());
            flows.add(flow);
        }
        // An empty list counts as success without calling saveBatch; otherwise the batch result is
        // returned.
        return flows.isEmpty() || priceFlowService.saveBatch(flows);
    }

    @Override
    public Boolean insertFlow(PeriodEntity entity, String type, Integer saveSubmitState) {
        delFlow(Collections.singletonList(entity.getId()), type);
        List<RmatFlowEntity> flows = new ArrayList<>();
        for (PeriodDetailEntity detail : entity.getDetailList()) {
            // The mapping copies every matching field of the detail, including its id.
            RmatFlowEntity flow = BeanMapper.map(detail, RmatFlowEntity.class);
            // The copied id is cleared so the insert does not reuse the detail's id; the detail id
            // is kept in sourceDetailId instead.
            flow.setId(null);
            flow.setSourceId(entity.getId());
            flow.setSourceDetailId(detail.getId());
            flow.setBillTypeCode(type);
            // The quantity flow stores the flow type as text, while the price flow above stores
            // the enum's value directly.
            flow.setFlowType(String.valueOf(FlowTypeEnum.验收.getFlowType()));
            flow.setContractId(entity.getContractId());
            flow.setContractName(entity.getContractName());
            flow.setProjectId(entity.getProjectId());
            flow.setOrgId(entity.getOrgId());
            flow.setDetailDate(entity.getPeriodDate());
            // The effective state comes from the caller as it is, with no mapping here.
            flow.setEffectiveState(saveSubmitState);
            // Rent and real quantities both start at the detail's number.
            flow.setRentNum(detail.getNum());
            flow.setRealNum(detail.getNum());
            flows.add(flow);
        }
        // The same rule as for the price flow applies: no detail rows still returns true.
        return flows.isEmpty() || rmatFlowService.saveBatch(flows);
    }

    @Override
    public Boolean delPriceFlow(List<Long> parentIds, String type) {
        // The parent ids are the bill ids, matched against sourceId together with the bill type.
        return priceFlowService.delFlow(parentIds, type);
    }

    @Override
    public Boolean delFlow(List<Long> ids, String type) {
        return rmatFlowService.delFlow(ids, type);
    }

    @Override
    public void delete(List<PeriodVO> periodVOList) {
        throw new UnsupportedOperationException("delete: no caller in the program");
    }

    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        throw new UnsupportedOperationException("excelImport: no caller in the program");
    }

    @Override
    public Map<Long, PeriodDetailVO> refList(String orgNature, Long corpId, Boolean state) {
        throw new UnsupportedOperationException("refList: no caller in the program");
    }

    @Override
    public Boolean insertPriceRecord(PeriodEntity entity) {
        // Nothing is deleted first, so calling this twice leaves two records per price row unless
        // delPriceRecord runs in between.
        List<ContInfoPriceRecordEntity> records = new ArrayList<>();
        for (PeriodPriceEntity price : entity.getPriceList()) {
            ContInfoPriceRecordEntity record = new ContInfoPriceRecordEntity();
            // The contract id and the price row's info id go into the record's pk fields.
            record.setPkContract(entity.getContractId());
            record.setPkLeaselist(price.getInfoId());
            record.setNhireprice(price.getPrice());
            // The record becomes active on the opening date, and its make date is the moment of
            // insertion.
            record.setDactivedate(entity.getPeriodDate());
            record.setDmakedate(new Date());
            // periodFlag true marks the record as an opening one, which is the flag delPriceRecord
            // matches on.
            record.setPeriodFlag(true);
            record.setCheckFlag(false);
            records.add(record);
        }
        return records.isEmpty() || contInfoPriceRecordService.saveBatch(records);
    }

    /** The opening price records of the contract (type is the contract's id) are removed. */
    @Override
    public Boolean delPriceRecord(String type) {
        LambdaQueryWrapper<ContInfoPriceRecordEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ContInfoPriceRecordEntity::getPkContract, type);
        // Records of the same contract without the flag are kept.
        wrapper.eq(ContInfoPriceRecordEntity::getPeriodFlag, true);
        return contInfoPriceRecordService.remove(wrapper);
    }
}
