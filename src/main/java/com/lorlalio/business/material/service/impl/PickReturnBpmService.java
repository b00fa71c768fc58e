/*
 * Handles the approval workflow for a picking return bill, registered as "pickReturn" and stored
 * as an in-store bill. Approval marks every material line STORED and processes cost. Un-approval
 * first runs the bill type reference check, then marks the lines STORING and resets the relation
 * flag. Both paths load the bill by id, change it in memory and save it once at the end.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.pub.MaterialStoreState;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pickReturn")
public class PickReturnBpmService implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    IInstoreService iInstoreService;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * No checks are needed before submit, after submit or before approval, so these hooks only
     * report success.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // A missing bill is reported as an error before anything changes.
        InstoreEntity entity = iInstoreService.selectById(billId);
        if (entity == null) {
            return CommonResponse.error("没有找到相关入库单！");
        }

        if(!ListUtil.isEmpty(entity.getInstoreMaterialList())){
            for(InstoreMaterialEntity sub:entity.getInstoreMaterialList()){
                sub.setStoreState(MaterialStoreState.STORED.getCode());
            }
        }

        // Flag 1 selects cost processing in processCostState, matching the STORED line state set
        // above.
        processCostState(entity,1);

        // The save follows both the line updates and the cost handling, so entity changes made by
        // processCostState are included.
        iInstoreService.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    /**
     * Un-approval has no pre-check here; its reference check runs in afterAbstainingProcessor
     * before any change.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        InstoreEntity entity = iInstoreService.selectById(billId);
        if (entity == null) {
            return CommonResponse.error("没有找到相关入库单！");
        }

        // If the bill type API rejects the un-approval, the message is returned and the bill is
        // left unchanged.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if (!resp.isSuccess()) {
            logger.info("领料退库单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }

        if(!ListUtil.isEmpty(entity.getInstoreMaterialList())){
            for(InstoreMaterialEntity sub:entity.getInstoreMaterialList()){
                sub.setStoreState(MaterialStoreState.STORING.getCode());
            }
        }

        // Flag 0 takes the branch that resets the relation flag to "0" rather than processing
        // cost.
        processCostState(entity,0);

        iInstoreService.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    /**
     * A process value of 1 delegates cost to the in-store service; any other value clears the
     * relation flag.
     */
    public void processCostState(InstoreEntity entity, Integer process) {
        //判断单据状态，处理对应成本
        if(process==1){
            iInstoreService.processCost(entity);
        }else {
            entity.setRelationFlag("0");
        }
    }

}
