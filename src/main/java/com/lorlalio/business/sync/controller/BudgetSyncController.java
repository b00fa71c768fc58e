/*
 * Receives budget sync data over three POST endpoints under "budgetSync". Each endpoint binds a
 * JSON body and passes it straight to one injected service: purchase orders, outbound stock
 * records, or a list of work records. Each handler makes one service call and then returns the
 * same fixed success message, so the response says nothing about what was saved.
 */
package com.lorlalio.business.sync.controller;

import com.lorlalio.business.basedata.service.IOutStoreService;
import com.lorlalio.business.basedata.service.IPurchaseOrderService;
import com.lorlalio.business.basedata.service.IWorkRecordService;
import com.lorlalio.business.basedata.vo.WorkRecordVO;
import com.lorlalio.business.sync.vo.SyncOutStoreVO;
import com.lorlalio.business.sync.vo.SyncPurchaseOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("budgetSync")
public class BudgetSyncController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPurchaseOrderService purchaseOrderService;
    @Autowired
    private IOutStoreService outStoreService;
    @Autowired
    private IWorkRecordService workRecordService;

    /**
     * 保存采购订单同步数据
     * @param vo
     * @return CommonResponse<String>
     */
    @RequestMapping(value="/syncPurchaseOrder", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncPurchaseOrder(@RequestBody SyncPurchaseOrderVO vo) {
        // The success response is built only after the save returns; an exception thrown here
        // leaves the method first, so a failed save never gets a success message.
        purchaseOrderService.savePurchaseDate(vo);
        return CommonResponse.success("保存数据成功！");
    }

    /**
     * 保存出库同步数据
     * @param vo
     * @return CommonResponse<String>
     */
    @RequestMapping(value="/syncOutStore", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncOutStore(@RequestBody SyncOutStoreVO vo) {
        outStoreService.saveOutStore(vo);
        return CommonResponse.success("保存数据成功！");
    }


    /**
     * 保存工作记录同步数据
     * @param list
     * @return commonResponse
     */
    @RequestMapping(value="/syncWorkRecord", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncWorkRecord(@RequestBody List<WorkRecordVO> list) {
        // The whole list goes to the service in one call; the request body must be a JSON array,
        // and an empty array is still passed on.
        workRecordService.saveWorkRecord(list);
        return CommonResponse.success("保存数据成功！");
    }
}
