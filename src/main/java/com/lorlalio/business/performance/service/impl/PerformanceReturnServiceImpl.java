/*
 * Sends one return bill at a time to finance through IPMPerformanceReturnApi. From finance's
 * messages, it writes each return bill's pay state back, matching on the bill id the push sent as
 * pmBillId.
 */
package com.lorlalio.business.performance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMPerformance.api.IPMPerformanceReturnApi;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReturnVO;
import com.lorlalio.business.performance.bean.PerformanceReturnEntity;
import com.lorlalio.business.performance.mapper.PerformanceReturnMapper;
import com.lorlalio.business.performance.service.IPerformanceReturnService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 履约保证金退还单：审批通过后推送财务中间库；财务的付款结果经消息队列回写
 */
@Service("performanceReturnService")
public class PerformanceReturnServiceImpl extends BaseServiceImpl<PerformanceReturnMapper, PerformanceReturnEntity> implements IPerformanceReturnService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPMPerformanceReturnApi pmPerformanceReturnApi;

    @Override
    public CommonResponse<String> pushDataToFinance(Long id) {
        // Expects id to name a bill that has a project id, as both are used without a null check.
        PerformanceReturnEntity entity = super.selectById(id);
        PMPerformanceReturnVO vo = new PMPerformanceReturnVO();
        vo.setId(id.toString());
        vo.setPmBillId(id.toString());
        vo.setProjectId(entity.getProjectId().toString());
        vo.setActualMny(entity.getReturnMny());
        // The bill goes out in a one-item list; only finance's code and message are returned to
        // the caller.
        CommonResponse<PMPerformanceReturnVO> res = pmPerformanceReturnApi.performanceReturnTakeEffect(Collections.singletonList(vo));
        logger.info("履约保证金退还单推送财务中间库，单据id-{}，结果-{}", id, JSONObject.toJSONString(res));
        return new CommonResponse<>(res.getCode(), res.getMsg(), null);
    }

    /**
     * 付款结果：按退还单id回写付款状态
     */
    @Override
    public void handMQMessageReturn(String s) {
        // Each array item is applied on its own. A missing bill is logged and skipped, while a
        // non-numeric pmBillId makes Long.valueOf throw and stops the remaining items.
        for (PMPerformanceReturnVO vo : JSONObject.parseArray(s, PMPerformanceReturnVO.class)) {
            PerformanceReturnEntity entity = super.getById(Long.valueOf(vo.getPmBillId()));
            if (entity == null) {
                logger.info("未找到履约保证金退还单-{}", vo.getPmBillId());
                continue;
            }
            entity.setPayState(vo.getState());
            super.updateById(entity);
        }
    }
}
