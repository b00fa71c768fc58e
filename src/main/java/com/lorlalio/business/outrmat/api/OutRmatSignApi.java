/*
 * Receives a supplier sign write-back over HTTP, picks the rent-out bill kind from the type
 * parameter and routes the request map to that kind's service. Delivery, start, stop, restitute
 * and lose bills are loaded by billId and handed to PushSupUtil with their entity class and enum
 * code and name; other known types go to the settle service. Both paths return a message that is
 * blank on success.
 */
package com.lorlalio.business.outrmat.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outrmat.contract.enums.StatusTypeEnum;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryService;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseService;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteService;
import com.lorlalio.business.outrmat.settle.service.IOutRmatSettleService;
import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.business.outrmat.start.service.IOutRmatStartService;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.business.outrmat.stop.service.IOutRmatStopService;
import com.lorlalio.business.outrmat.utils.PushSupUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * IOutRmatApi 的签字回写：项目方收到的租出单据由项目方签字后，签字人与时间（billId、supOperatorName、supOperatorPhone、
 * supOperatorUserCode、supOperateTime 毫秒）按单据类型名称（StatusTypeEnum）回写到租出单据上，单据置为乙方已签字。
 */
@RestController
@RequestMapping("/api/outRmat")
public class OutRmatSignApi {

    /**
     * One service per bill kind; the switch below picks which one loads the bill.
     */
    @Autowired
    private IOutRmatDeliveryService deliveryService;
    @Autowired
    private IOutRmatStartService startService;
    @Autowired
    private IOutRmatStopService stopService;
    @Autowired
    private IOutRmatRestituteService restituteService;
    @Autowired
    private IOutRmatLoseService loseService;
    @Autowired
    private IOutRmatSettleService settleService;
    @Autowired
    private PushSupUtil pushSupUtil;

    @PostMapping("/updateBillSupSignSyncInfo")
    public CommonResponse<String> updateBillSupSignSyncInfo(@RequestBody Map<String, String> map, @RequestParam("type") String type) {
        // An unrecognised type name yields null here and is answered with an error before any
        // service is touched.
        StatusTypeEnum bill = StatusTypeEnum.getEnumByName(type);
        if (bill == null) {
            return CommonResponse.error("未知的单据类型：" + type);
        }
        String msg;
        switch (bill) {
            case 租出出库单:
                msg = sign(deliveryService, OutRmatDeliveryEntity.class, map, bill);
                break;
            case 辅料中心租出启用单:
                msg = sign(startService, OutRmatStartEntity.class, map, bill);
                break;
            case 辅料中心租出停用单:
                msg = sign(stopService, OutRmatStopEntity.class, map, bill);
                break;
            case 租出退赔单:
                msg = sign(restituteService, OutRmatRestituteEntity.class, map, bill);
                break;
            case 租出遗失单:
                msg = sign(loseService, OutRmatLoseEntity.class, map, bill);
                break;
            // Every known type without a case above lands here; the settle service receives the
            // raw map with no load by id beforehand.
            default:
                msg = settleService.updateBillSupSignSyncInfo(map);
                break;
        }
        // A blank message, empty or null, counts as success; any text is returned to the caller as
        // the error.
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("签字信息回写成功！");
    }

    /**
     * T only ties the entity class to the call; the service is untyped, so the loaded bill comes
     * back as Object.
     */
    private <T> String sign(IBaseService<?> service, Class<T> entityClass, Map<String, String> map, StatusTypeEnum bill) {
        // billId must be present and numeric: a missing or non-numeric value makes Long.valueOf
        // throw NumberFormatException before any lookup.
        Object entity = service.selectById(Long.valueOf(map.get("billId")));
        // The bill goes in as a fastjson JSONObject with the map, the entity class and the enum's
        // code and name; the returned string is the error text or blank.
        return pushSupUtil.updateBillSupSignSync(map, (JSONObject) JSONObject.toJSON(entity), entityClass, bill.getCode(), bill.getName());
    }
}
