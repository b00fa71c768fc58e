/*
 * Links deduction bills with finance in both directions. pushDataToFinance sends one bill through
 * IPMPerformanceApi, and two handlers parse finance's JSON arrays and write back item by item. Pay
 * results find their bill by the pmBillId the push set to the bill id; receipts find their record
 * by bill code.
 */
package com.lorlalio.business.performance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.financeintegration.PMPerformance.api.IPMPerformanceApi;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReceiptVO;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceVO;
import com.lorlalio.business.performance.bean.PerformanceDeductedEntity;
import com.lorlalio.business.performance.bean.PerformanceRecordEntity;
import com.lorlalio.business.performance.mapper.PerformanceDeductedMapper;
import com.lorlalio.business.performance.service.IPerformanceDeductedService;
import com.lorlalio.business.performance.service.IPerformanceRecordService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 履约保证金扣款单：审批通过后推送财务中间库；财务的付款结果、收款数据经消息队列回写
 */
@Service("performanceDeductedService")
public class PerformanceDeductedServiceImpl extends BaseServiceImpl<PerformanceDeductedMapper, PerformanceDeductedEntity> implements IPerformanceDeductedService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPMPerformanceApi pmPerformanceApi;

    @Autowired
    private IPerformanceRecordService performanceRecordService;

    @Override
    public CommonResponse<String> pushDataToFinance(Long id) {
        // Expects id to name a bill that has a project id; both are used without a null check.
        PerformanceDeductedEntity entity = super.selectById(id);
        PMPerformanceVO vo = new PMPerformanceVO();
        // handMQMessageDeducted later finds the bill again by this pmBillId.
        vo.setId(id.toString());
        vo.setPmBillId(id.toString());
        vo.setProjectId(entity.getProjectId().toString());
        vo.setActualMny(entity.getDeductedMny());
        CommonResponse<PMPerformanceVO> res = pmPerformanceApi.performanceTakeEffect(Collections.singletonList(vo));
        logger.info("履约保证金扣款单推送财务中间库，单据id-{}，结果-{}", id, JSONObject.toJSONString(res));
        // Finance's returned data is only logged; the caller gets just its code and message.
        return new CommonResponse<>(res.getCode(), res.getMsg(), null);
    }

    /**
     * 付款结果：按扣款单id回写付款状态
     */
    @Override
    public void handMQMessageDeducted(String s) {
        // A missing bill is logged and skipped, so later items still apply. A non-numeric pmBillId
        // makes Long.valueOf throw and stops the remaining items.
        for (PMPerformanceVO vo : JSONObject.parseArray(s, PMPerformanceVO.class)) {
            PerformanceDeductedEntity entity = super.getById(Long.valueOf(vo.getPmBillId()));
            if (entity == null) {
                logger.info("未找到履约保证金扣款单-{}", vo.getPmBillId());
                continue;
            }
            entity.setPayState(vo.getState());
            super.updateById(entity);
        }
    }

    /**
     * 收款数据：按单据编码新增或更新收款记录
     */
    @Override
    public void handMQMessageReceipt(String s) {
        for (PMPerformanceReceiptVO vo : JSONObject.parseArray(s, PMPerformanceReceiptVO.class)) {
            // With false, getOne takes the first of several records sharing the bill code instead
            // of throwing. If none matches, a new record carrying the code is made, and
            // saveOrUpdate stores it.
            PerformanceRecordEntity record = performanceRecordService.getOne(Wrappers.<PerformanceRecordEntity>lambdaQuery()
                    .eq(PerformanceRecordEntity::getBillCode, vo.getBillCode()), false);
            if (record == null) {
                record = new PerformanceRecordEntity();
                record.setBillCode(vo.getBillCode());
            }
            // projectId arrives as text and must be numeric; the amounts and the date overwrite
            // the record's values even when null.
            record.setProjectId(Long.valueOf(vo.getProjectId()));
            record.setMny(vo.getMny());
            record.setHxMny(vo.getHxMny());
            record.setSkMny(vo.getSkMny());
            record.setBillDate(vo.getCreateTime());
            performanceRecordService.saveOrUpdate(record);
        }
    }
}
