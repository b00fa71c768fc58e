/*
 * Exposes one GET endpoint that changes the state of a batch of purchase plans. It logs the ids
 * and the requested state, passes both to the injected purchase-apply service, and answers with a
 * fixed success message.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.api;

import com.lorlalio.business.proequipmentcorppur.purchaseApply.service.IPurchaseApplyService;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/purchaseApplyApi/")
public class PurchaseApplyApi {

    @Autowired
    private IPurchaseApplyService service;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
    *@desc 引用/释放/引用完成采购计划
    *@param: idList 清单列表id计划
    *@param: planState 计划状态（0-待采购；1-采购中；2-采购完成）
    *@return
     */
    @ApiOperation(value = "引用/释放/引用完成采购计划")
    @RequestMapping(value = "/updateBatApplyByQuoteType", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> updateBatPlanQuote(@RequestParam("idList") List<String> idList,
                                                     @RequestParam("planState") Integer planState){
        // The null guard keeps the log call from dereferencing a missing list; the state value is
        // logged as received, without range checking.
        logger.info("修改采购计划【{}】状态为：[{}](计划状态（0-待采购；1-采购中；2-采购完成）)", idList == null ? null : idList.toString(), planState);
        // Any exception thrown by the service leaves this method, so the success reply below is
        // returned only when the update call completes normally.
        service.updateBatApplyByQuoteType( idList,  planState);

        return CommonResponse.success("操作成功！");
    }

}
