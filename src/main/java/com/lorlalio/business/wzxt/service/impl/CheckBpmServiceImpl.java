/*
 * Hooks check bills into the bill-state workflow through ICommonBusinessService, with every hook
 * returning a CommonResponse. After submit it marks an unsaved CheckEntity as saved, and after
 * approval it calls ICheckService.pushThirdStore. Before abstaining it refuses when the bill's
 * push state is 1; otherwise it defers to IBillTypeApi.checkQuote and passes that verdict through.
 * The remaining hooks simply return success.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.bean.CheckEntity;
import com.lorlalio.business.wzxt.service.ICheckService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("check")
public class CheckBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ICheckService checkService;
    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Reads the bill fresh by id, so the flag is tested against the stored record; state and
        // billTypeCode are not used here.
        CheckEntity checkEntity = checkService.selectById(billId);
        //如果尚未保存，将保存字段改为是
        if (checkEntity.getSaveState() == 0) {
            checkEntity.setSaveState(1);
            //保存实体
            checkService.saveOrUpdate(checkEntity, false);
            logger.info("单据----" + billId +"----已保存");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // This hook reports success whatever Boolean pushThirdStore returns; only an exception
        // thrown by that call would stop it.
        checkService.pushThirdStore(billId);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CheckEntity checkEntity = checkService.selectById(billId);
        // The null test lets a bill with no push state go on to the quote check. Only a value of 1
        // blocks withdrawal, so 0 or 2, for example, fall through.
        if (checkEntity.getPushState() != null && 1 == checkEntity.getPushState().intValue()) {
            return CommonResponse.error("验收单已经推送成功，不允许撤回！");
        }
        /* 已经被引用的单据不能撤回 */
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+ "----"+res.getMsg());
        // The platform's verdict passes through unchanged, and on failure its message is copied
        // into the error returned to the caller.
        if (res.isSuccess()) {
            return CommonResponse.success();
        } else {
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
