/*
 * Declares a Feign client whose methods each become an HTTP POST to a remote purchasing-management
 * web service, so callers can use plain Java calls. Every method with an argument sends it as the
 * JSON request body. contractTime and orderingSchedulesTime send no body. Every method returns a
 * CommonResponse typed with this interface, and the result is whatever the remote service answers.
 * When a call fails, the PurchaseListHystrix bean answers in its place, so the interface and that
 * class must keep the same method set.
 */
package com.lorlalio.business.purchasingmanagement.api;

import com.lorlalio.business.purchasingmanagement.hystrix.PurchaseListHystrix;
import com.lorlalio.business.purchasingmanagement.vo.PurchasedetilVO;
import com.lorlalio.business.purchasingmanagement.vo.PurchasereceiptVO;
import com.lorlalio.business.purchasingmanagement.vo.Request2VO;
import com.lorlalio.business.purchasingmanagement.vo.RequestVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The base URL comes from the common.env.feign-client-url property, and the path value is put in
 * front of every mapping below. For example, contractList posts to that URL followed by
 * /ejc-purchasingmanagement-web/api/purchasingmanagement/purchaseListApi/contractList. The
 * fallback class implements this interface, so adding or changing a method here will not compile
 * until PurchaseListHystrix has a matching method.
 */
@FeignClient(name = "ejc-purchasingmanagement-web", url = "${common.env.feign-client-url}", path = "ejc-purchasingmanagement-web", fallback = PurchaseListHystrix.class)
public interface PurchaseListApi {

    /**
     * 订货合同列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/contractList")
    public CommonResponse<PurchaseListApi> contractList(@RequestBody RequestVO requestVO);
    /**
     * 发运列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/receiptList")
    public CommonResponse<PurchaseListApi> receiptList(@RequestBody RequestVO requestVO);
    /**
     * 到货单列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/transportersReceiptList")
    public CommonResponse<PurchaseListApi> transportersReceiptList(@RequestBody RequestVO requestVO);
    /**
     * 收货单列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/shippingList")
    public CommonResponse<PurchaseListApi> shippingList(@RequestBody RequestVO requestVO);
    /**
     * 供应商月度发票摘要账单列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/supplierinvoiceList")
    public CommonResponse<PurchaseListApi> supplierinvoiceList(@RequestBody RequestVO requestVO);
    /**
     * 运输商月度发票摘要账单列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/shippersinvoiceList")
    public CommonResponse<PurchaseListApi> shippersinvoiceList(@RequestBody RequestVO requestVO);
    /**
     * 根据收货单Id查询收货单列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/shipping")
    public CommonResponse<PurchaseListApi> shipping(@RequestBody RequestVO requestVO);
    /**
     * 新增收货单
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/saveShipping")
    public CommonResponse<PurchaseListApi> saveShipping(@RequestBody PurchasedetilVO PurchasedetilVO);
    /**
     * 删除收货单
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/deleteShipping")
    public CommonResponse<PurchaseListApi> deleteShipping(@RequestBody RequestVO RequestVO);
    /**
     * 收货单详情
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/detailShipping")
    public CommonResponse<PurchaseListApi> detailShipping(@RequestBody RequestVO RequestVO);
    /**
     * 查询合同绑定供应商的收货单列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/supplierShippingList")
    public CommonResponse<PurchaseListApi> supplierShippingList(@RequestBody Request2VO requestVO);

    /**
     * 根据Id查询合同列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/contractListByID")
    public CommonResponse<PurchaseListApi> contractListByID(@RequestBody RequestVO requestVO);
    /**
     * 车辆是否需要小票返回时间
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/contractTime")
    public CommonResponse<PurchaseListApi> contractTime();
    /**
     * 订货排期时间
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/orderingSchedulesTime")
    public CommonResponse<PurchaseListApi> orderingSchedulesTime();
    /**
     *根据车牌号查询收货单列表
     */
    @PostMapping(value = "/api/purchasingmanagement/purchaseListApi/purchasereceiptDetil")
    public CommonResponse<PurchaseListApi> purchasereceiptDetil(@RequestBody PurchasereceiptVO purchasereceiptVO);

}
