/*
 * REST endpoints under /api/prosubPicketageRefsupplier/ that pass request data to two services and
 * wrap each result in a CommonResponse. Status updates go to the refsupplier service, and tree
 * queries go to the document sell service. updateStatus and delUpdateStatus call the same service
 * method and differ only in the flag they pass, 0 or 1.
 */
package com.lorlalio.business.tender.prosub.controller.api;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSellService;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageRefsupplierService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubSupplierDataVO;
import com.lorlalio.foundation.support.api.ICustomerApi;
import com.lorlalio.foundation.support.api.ISupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/prosubPicketageRefsupplier/")
public class TenderProsubApi {

    @Autowired
    private IProsubPicketageRefsupplierService subPicketageRefsupplierService;

    @Autowired
    private ISupplierApi supplierApi;

    @Autowired
    private ICustomerApi customerApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IProsubDocumentSellService subDocumentSellService;

    /**
     * Takes both values as required query parameters and hands them unchanged to the service.
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "updateById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> updateById(@RequestParam Long id, @RequestParam Integer occupyFlag) {
        subPicketageRefsupplierService.updateById(id,occupyFlag);
        // The service's result is not read, so the reply is the same fixed text whether or not
        // anything was updated.
        return CommonResponse.success("删除成功！");
    }
    @ApiOperation(value = "更新签订状态")
    @RequestMapping(value = "updateStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updateStatus(@RequestBody TenderPicketageVO tenderPicketageVO) {
        // Flag 0 is what separates this call from delUpdateStatus, which calls the same method
        // with 1.
        String s = subPicketageRefsupplierService.updateStatus(tenderPicketageVO,0);
        // The string the service returns becomes the response payload.
        return CommonResponse.success(s);
    }

    @ApiOperation(value = "删除操作-更新签订状态")
    @RequestMapping(value = "delUpdateStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delUpdateStatus(@RequestBody TenderPicketageVO tenderPicketageVO) {
        // Same call as updateStatus, but with flag 1 for the delete path.
        String s = subPicketageRefsupplierService.updateStatus(tenderPicketageVO,1);
        return CommonResponse.success(s);
    }

    @ApiOperation(value = "根据项目id,supplierId查询中标列表(树形)")
    @RequestMapping(value = "queryTreeByIds", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ProsubDocumentSellVO>> queryTreeByIds(@RequestParam Long id) {

        // Only the id parameter is accepted, and the service builds the tree from it alone.
        List<ProsubDocumentSellVO> list = subDocumentSellService.queryTreeByIds(id);
        return CommonResponse.success("查询详情数据成功！", list);
    }

    @ApiOperation(value = "根据项目id,supplierId查询中标列表(树形)")
    @RequestMapping(value = "queryTreeList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ProsubSupplierDataVO>> queryTreeList(@RequestParam Long id) {

        // Also takes only id, but returns supplier-level ProsubSupplierDataVO nodes instead of
        // document sell nodes.
        List<ProsubSupplierDataVO> list = subDocumentSellService.queryTreeList(id);
        return CommonResponse.success("查询详情数据成功！", list);
    }

}
