/*
 * Stands in for the remote PurchaseListApi service when a call to it fails, because the Feign
 * client names this class as its fallback. Each method ignores its input and returns
 * CommonResponse.error with one fixed message. Callers therefore get an error response instead of
 * a thrown exception, and they get the same text whether they asked for a list, a detail, a time
 * value, a save or a delete.
 */
package com.lorlalio.business.purchasingmanagement.hystrix;

import com.lorlalio.business.purchasingmanagement.api.PurchaseListApi;
import com.lorlalio.business.purchasingmanagement.vo.PurchasedetilVO;
import com.lorlalio.business.purchasingmanagement.vo.PurchasereceiptVO;
import com.lorlalio.business.purchasingmanagement.vo.Request2VO;
import com.lorlalio.business.purchasingmanagement.vo.RequestVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * The bean must exist in the Spring context, because the Feign client looks up its fallback by
 * this type when it builds the proxy.
 */
@Component
public class PurchaseListHystrix implements PurchaseListApi {

    /**
     * 订货合同列表
     */
    public CommonResponse<PurchaseListApi> contractList(RequestVO requestVO){

        // No partial or cached list is returned, so a caller cannot tell which listing failed from
        // the message alone.
        return CommonResponse.error("网络问题， 保存失败。");

    }
    /**
     * 发运列表
     */
    public CommonResponse<PurchaseListApi> receiptList(RequestVO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 到货单列表
     */
    public CommonResponse<PurchaseListApi> transportersReceiptList(RequestVO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 收货单列表
     */
    public CommonResponse<PurchaseListApi> shippingList(RequestVO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 供应商月度发票摘要账单列表
     */
    public CommonResponse<PurchaseListApi> supplierinvoiceList(RequestVO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 运输商月度发票摘要账单列表
     */
    public CommonResponse<PurchaseListApi> shippersinvoiceList(RequestVO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 根据收货单Id查询收货单列表
     */
    public CommonResponse<PurchaseListApi> shipping(RequestVO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 新增收货单
     */
    public CommonResponse<PurchaseListApi> saveShipping(PurchasedetilVO PurchasedetilVO) {
        // Nothing is stored, queued or retried here, so a failed save of a receiving note is lost
        // unless the caller resubmits it.
        return CommonResponse.error("网络问题， 保存失败。");
    }

    /**
     * 删除收货单
     */
    public CommonResponse<PurchaseListApi> deleteShipping(RequestVO RequestVO) {
        // The delete is not recorded locally, so a retry has to come from the caller.
        return CommonResponse.error("网络问题， 保存失败。");
    }

    /**
     * 收货单详情
     */
    public CommonResponse<PurchaseListApi> detailShipping(RequestVO RequestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }

    /**
     * 查询合同绑定供应商的收货单列表
     */
    public CommonResponse<PurchaseListApi> supplierShippingList(Request2VO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }

    /**
     * 根据Id查询合同列表
     */
    public CommonResponse<PurchaseListApi> contractListByID(RequestVO requestVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }

    /**
     * 车辆是否需要小票返回时间
     */
    public CommonResponse<PurchaseListApi> contractTime() {
        // Even for this no-argument time query, the fallback returns the same save-failure text as
        // the others.
        return CommonResponse.error("网络问题， 保存失败。");
    }

    /**
     * 订货排期时间
     */
    public CommonResponse<PurchaseListApi> orderingSchedulesTime() {
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     *根据车牌号查询收货单列表
     */
    public CommonResponse<PurchaseListApi> purchasereceiptDetil(PurchasereceiptVO purchasereceiptVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }
}
