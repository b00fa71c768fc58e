/*
 * Takes supplier callbacks over HTTP POST, hands each to a service and turns the outcome into a
 * CommonResponse. The acceptance, start, stop and rent-settlement endpoints call that bill's own
 * service, which reads the request itself. The use-record, temporary-use-record and
 * temporary-settlement endpoints call SupSignSyncUtil directly, passing the service and a bill
 * type held in this class. All seven signature endpoints share answer(), where a non-blank message
 * means failure, while the delivery endpoint binds the JSON body to RentDeliveryEntity and returns
 * what the delivery service saved.
 */
package com.lorlalio.business.rent.controller;

import com.lorlalio.business.rent.bean.RentDeliveryEntity;
import com.lorlalio.business.rent.service.IRentAcceptanceService;
import com.lorlalio.business.rent.service.IRentDeliveryService;
import com.lorlalio.business.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.rent.service.IRentEquipmentStopService;
import com.lorlalio.business.rent.service.IRentSettlementService;
import com.lorlalio.business.temporary.settlement.service.ITemporarySettlementService;
import com.lorlalio.business.temporary.userecord.service.ITemporaryUseRecordService;
import com.lorlalio.business.userecord.service.IUseRecordService;
import com.lorlalio.business.utils.SupSignSyncUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备租赁与供方协同的回调：供方在推送给它的单据上签字后的签字信息回写（验收、启用、停用、租赁结算、日常使用记录、
 * 临时使用记录、临时结算），以及供方按租赁订单发货后推送的发货单。
 */
@RestController
public class SupplierSyncController {

    /** 日常使用记录、临时使用记录、临时结算单签字文件的附件单据类型 */
    private static final String USE_RECORD_BILL_TYPE = "BT220302000000003";
    /**
     * Each constant goes unchanged to SupSignSyncUtil for its own endpoint, so editing one affects
     * only the endpoint that passes it.
     */
    private static final String TEMPORARY_USE_RECORD_BILL_TYPE = "temporaryUseRecord";
    private static final String TEMPORARY_SETTLEMENT_BILL_TYPE = "EJCBT202204000005";

    /**
     * Each service is a Spring bean injected into a field; the three used with SupSignSyncUtil are
     * handed to it as the bill's service.
     */
    @Autowired
    private IRentAcceptanceService rentAcceptanceService;
    @Autowired
    private IRentEquipmentStartService rentEquipmentStartService;
    @Autowired
    private IRentEquipmentStopService rentEquipmentStopService;
    @Autowired
    private IRentSettlementService rentSettlementService;
    @Autowired
    private IUseRecordService useRecordService;
    @Autowired
    private ITemporaryUseRecordService temporaryUseRecordService;
    @Autowired
    private ITemporarySettlementService temporarySettlementService;
    @Autowired
    private IRentDeliveryService rentDeliveryService;

    @PostMapping("/rentAcceptance/supSignSync")
    public CommonResponse<String> rentAcceptanceSupSignSync(HttpServletRequest request) {
        // The raw HttpServletRequest is passed on rather than a bound body, so the supplier's
        // payload is parsed inside the service.
        return answer(rentAcceptanceService.updateBillSupSignSyncInfo(request));
    }

    @PostMapping("/rentEquipmentStart/supSignSync")
    public CommonResponse<String> rentEquipmentStartSupSignSync(HttpServletRequest request) {
        return answer(rentEquipmentStartService.updateBillSupSignSyncInfo(request));
    }

    @PostMapping("/rentEquipmentStop/supSignSync")
    public CommonResponse<String> rentEquipmentStopSupSignSync(HttpServletRequest request) {
        return answer(rentEquipmentStopService.updateBillSupSignSyncInfo(request));
    }

    @PostMapping("/rentSettlement/supSignSync")
    public CommonResponse<String> rentSettlementSupSignSync(HttpServletRequest request) {
        return answer(rentSettlementService.updateBillSupSignSyncInfo(request));
    }

    @PostMapping("/useRecord/supSignSync")
    public CommonResponse<String> useRecordSupSignSync(HttpServletRequest request) {
        return answer(SupSignSyncUtil.updateBillSupSignSyncInfo(useRecordService, request, USE_RECORD_BILL_TYPE));
    }

    @PostMapping("/temporaryUseRecord/supSignSync")
    public CommonResponse<String> temporaryUseRecordSupSignSync(HttpServletRequest request) {
        return answer(SupSignSyncUtil.updateBillSupSignSyncInfo(temporaryUseRecordService, request, TEMPORARY_USE_RECORD_BILL_TYPE));
    }

    @PostMapping("/temporarySettlement/supSignSync")
    public CommonResponse<String> temporarySettlementSupSignSync(HttpServletRequest request) {
        return answer(SupSignSyncUtil.updateBillSupSignSyncInfo(temporarySettlementService, request, TEMPORARY_SETTLEMENT_BILL_TYPE));
    }

    /** 供方推送的发货单 */
    @PostMapping("/delivery/supplierPushDelivery")
    public CommonResponse<RentDeliveryEntity> supplierPushDelivery(@RequestBody RentDeliveryEntity delivery) {
        // The success message is fixed; a failure inside saveSupplierDelivery surfaces as an
        // exception, not as an error response from this method.
        return CommonResponse.success("保存或修改单据成功！", rentDeliveryService.saveSupplierDelivery(delivery));
    }

    /** 服务返回的非空信息为失败原因 */
    private static CommonResponse<String> answer(String msg) {
        // A null or whitespace-only message counts as success, so "  " gives the success response.
        // Any other text, such as a reason returned by the service, becomes the error message
        // unchanged.
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("签字状态回写成功！");
    }
}
