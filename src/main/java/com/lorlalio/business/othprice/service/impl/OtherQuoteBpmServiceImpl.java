/*
 * Workflow callback bean for quote bills that acts only after final approval. It loads the quote,
 * and when the bill state passed in equals the committed state, it stamps the current time as the
 * quote time and saves the record.
 */
package com.lorlalio.business.othprice.service.impl;

import com.lorlalio.business.othprice.bean.OtherQuoteEntity;
import com.lorlalio.business.othprice.service.IOtherQuoteService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("otherQuote")
public class OtherQuoteBpmServiceImpl implements ICommonBusinessService {

    /**
     * The log line records the bill id, state and bill type code for each callback.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private IBillTypeApi billTypeApi;

    @Resource
    private IOtherQuoteService otherQuoteService;


    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billTypeCode) {
        logger.info("报价单终审审核完回调，billId:{},state:{},billTypeCode:{}", id, billState, billTypeCode);
        OtherQuoteEntity quoteEntity = otherQuoteService.selectById(id);
        // Unlike the inquiry hooks, a missing record here produces an error response instead of a
        // silent success.
        if(quoteEntity==null){
            return CommonResponse.error("该报价单不存在！");
        }
        // The comparison uses the billState argument from the workflow, not a state read from the
        // entity. For any other state the quote is left unchanged.
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(billState)){
            quoteEntity.setQuoteTime(new Date());
            otherQuoteService.updateById(quoteEntity);
        }
        return CommonResponse.success();
    }
}
