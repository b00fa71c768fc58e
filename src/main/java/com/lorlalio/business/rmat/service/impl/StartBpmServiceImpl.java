/*
 * Approval callbacks for the start-of-rent bill, bean "start", which keep flow records in step
 * with the bill's approval state. On approval the bill is loaded and pushed to the rmat flow with
 * the YES flag, then to the price flow. Before withdrawal the bill must pass the platform's
 * reference check and the time validation. After withdrawal its price flow is deleted and the rmat
 * flow is pushed again with the NO flag. The other hooks only return success.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.service.IStartService;
import com.lorlalio.business.rmat.vo.StartVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 启租单审批回调处理类
 */
@Service("start")
public class StartBpmServiceImpl implements ICommonBusinessService {

    /**
     * The logger is keyed to the runtime class and traces the reference check and the price-flow
     * deletion.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IRmatFlowService rmatFlowService;

    @Autowired
    private IStartService service;

    @Autowired
    private IPriceFlowService priceFlowService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMaterialService materialService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is read once, and the same entity feeds both pushes. The rmat flow is written
        // first; if it returns false, the price flow is never attempted and the error is returned.
        StartEntity entity = service.selectById(billId);
        if (!rmatFlowService.insertStartFlow(entity, billTypeCode, RmatCommonConsts.YES)) {
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }
        if (!priceFlowService.insertStartFlow(entity, billTypeCode)) {
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // checkQuote asks the bill-type platform whether this bill is referenced downstream. Any
        // non-success answer blocks withdrawal, and the platform's own message is only logged, not
        // passed back.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        StartEntity entity = service.selectById(billId);
        // The entity is copied to a StartVO for validateTime with the action label. Its result is
        // not inspected, so this step can stop the withdrawal only by throwing.
        service.validateTime(BeanMapper.map(entity, StartVO.class), "弃审");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        StartEntity entity = service.selectById(billId);

        // delFlow takes a list, so the single bill id is wrapped. The price flow is removed before
        // the rmat flow is pushed with NO, and a failed deletion returns before that push.
        List<Long> ids = new ArrayList<>();
        ids.add(billId);
        if (!priceFlowService.delFlow(ids, billTypeCode)) {
            return CommonResponse.error("撤回失败，单据推送流水失败！");
        }

        logger.info("删除单价流水成功--" + billId + billTypeCode);

        if (!rmatFlowService.insertStartFlow(entity, billTypeCode, RmatCommonConsts.NO)) {
            return CommonResponse.error("撤回失败，单据推送流水失败！");
        }

        return CommonResponse.success();
    }


}
