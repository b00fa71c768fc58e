/*
 * Sends a delivery record to an external HMAC-authenticated REST service in two steps, first as an
 * order and then as a waybill, and reports the outcome as a CommonResponse. pushDataToThird drives
 * the flow: it calls pushOrder, and calls pushWayBill only if the order push succeeded, so a
 * waybill is never sent after a rejected order. Each push method picks a licence file for the
 * environment and authenticates. It then converts the input with changeOrderVo or changeWayBillVo,
 * wraps the single result in a one-element list and posts it as JSON. Transport failures are also
 * reported to a fault-log endpoint on the same host, while business errors are read from the
 * response body.
 */
package com.lorlalio.business.weigh.weighbill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.weigh.weighbill.bean.WeighbillEntity;
import com.lorlalio.business.weigh.weighbill.gldVo.GLDErrorVO;
import com.lorlalio.business.weigh.weighbill.gldVo.PushGLDErrorVO;
import com.lorlalio.business.weigh.weighbill.gldVo.PushGLDOrderDetailVO;
import com.lorlalio.business.weigh.weighbill.gldVo.PushGLDOrderVO;
import com.lorlalio.business.weigh.weighbill.gldVo.PushGLDWayBillDetailVO;
import com.lorlalio.business.weigh.weighbill.gldVo.PushGLDWayBillVO;
import com.lorlalio.business.weigh.weighbill.mapper.WeighbillMapper;
import com.lorlalio.business.weigh.weighbill.service.IPushDataToThirdService;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryDetailThirdVO;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.glodon.cloudt.rest.client.RestServiceClient;
import com.glodon.cloudt.rest.client.data.HmacRestAuthInfo;
import com.glodon.cloudt.rest.client.data.RestResponseInfo;
import com.glodon.cloudt.rest.client.exception.AuthenticateException;
import com.glodon.cloudt.rest.client.exception.InvalidUriException;
import com.glodon.cloudt.rest.client.exception.NoAuthenticateException;
import com.glodon.cloudt.rest.client.impl.HmacRestServiceClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

/**
 * @ClassName: PushDataToSDServiceImpl
 * @Description: 推送广联达材料数据实现类
 */
@Service("pushDataToSDService")
public class PushDataToSDServiceImpl extends BaseServiceImpl<WeighbillMapper, WeighbillEntity> implements IPushDataToThirdService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * These paths are appended to the root address that the authenticated client returns, so the
     * host part of each URL comes from the client, not from BaseHost.
     */
    private static final String API_URL_ORDER = "/gys/material-track/order/batchSave";
    private static final String API_URL_WAYBILL = "/gys/gems-web-api/waybillApi/batchSaveWaybills";
    /**
     * Used only to choose between the production and test licence files. Any value that does not
     * contain the production host marker selects the test licence.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * Returns the first failure message unchanged: the order push's message if that push failed,
     * otherwise the waybill push's message. It reports success only when both pushes succeed.
     */
    @Override
    public CommonResponse<String> pushDataToThird(DeliveryThirdVO deliveryThirdVO) {
        logger.info("推送SD订单数据入参：{}", JSONObject.toJSONString(deliveryThirdVO));
        // The order must go first. If it fails, the method returns at once and never attempts the
        // waybill.
        CommonResponse<String> orderRes = pushOrder(deliveryThirdVO);
        if (!orderRes.isSuccess())
            return CommonResponse.error(orderRes.getMsg());
        CommonResponse<String> wayBillRes = pushWayBill(deliveryThirdVO);
        if (!wayBillRes.isSuccess())
            return CommonResponse.error(wayBillRes.getMsg());
        return CommonResponse.success("推送成功");
    }

    /**
     * Posts the delivery as a one-element order list. It returns an error in four cases: an
     * unsuccessful transport response, a body code of 500, a non-empty error list in the body, or
     * one of the four caught client or I/O exceptions. In every other case it returns success.
     */
    public CommonResponse<String> pushOrder(DeliveryThirdVO deliveryThirdVO) {
        try {
            RestServiceClient serviceClient = HmacRestServiceClient.getInstance();
            HmacRestAuthInfo restAuthInfo = new HmacRestAuthInfo();
            String authInfoPath = "";
            // The licence file decides which environment the client talks to: production when
            // BaseHost contains the production host marker, test otherwise.
            if (BaseHost.contains("pm.client-host.example")) {
                //正式环境证书
                authInfoPath = "authFileProd/auth.lic";
            } else {
                //测试环境证书
                authInfoPath = "authFileTest/auth.lic";
            }
            ClassPathResource resource = new ClassPathResource(authInfoPath);
            restAuthInfo.setLicStream(resource.getInputStream());
            serviceClient.authenticate(restAuthInfo);
            // The root address is read only after authenticate, so every URL built below,
            // including the fault-log URL, uses the host of the authenticated client.
            String hostAddress = serviceClient.getRestRootAddress();
            String orderURL = hostAddress + API_URL_ORDER;
            PushGLDOrderVO orderVO = changeOrderVo(deliveryThirdVO);
            // The endpoint takes a batch, so the single converted order is wrapped in a list
            // before serialization.
            List<PushGLDOrderVO> list = new ArrayList<>();
            list.add(orderVO);
            logger.info("推送GLD订单数据URL：{}", orderURL);
            logger.info("推送GLD订单数据参数参数：{}", JSONObject.toJSONString(list));
            RestResponseInfo restResponseInfo = serviceClient.post(orderURL, JSONObject.toJSONString(list));
            // On a transport-level failure, the details are first posted to the fault-log endpoint
            // on the same host and the error is then returned. The result of the fault-log post
            // itself is not checked.
            if (!restResponseInfo.isSuccess()) {
                String faultLogApiURI = "/gys/tl/services/trace/api-fault-log";
                String faultLogFullURL = hostAddress + faultLogApiURI;
                JSONObject faultLog = new JSONObject();
                faultLog.put("requestUrl", orderURL);
                faultLog.put("requestMethod", "POST");
                faultLog.put("requestBody", "");
                faultLog.put("statusCode", restResponseInfo.getErrorCode());
                faultLog.put("response", restResponseInfo.getStringContent());
                faultLog.put("description", restResponseInfo.getErrorMessage());
                // 根据时间获取searchKey
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
                LocalDateTime dateTime = LocalDateTime.now(); // 创建LocalDateTime对象，代表当前的年月日和时分秒
                // The pattern yields a 14-digit string, year first down to seconds, with no
                // separators.
                String searchKey = formatter.format(dateTime); // 使用LocalDateTime和DateTimeFormatter对象来格式化结果
                faultLog.put("searchKey", searchKey);// 请求的唯一标志，请确保每次请求唯一
                serviceClient.post(faultLogFullURL, faultLog.toJSONString());
                return CommonResponse.error("推送广联达订单接口异常,异常信息：" + restResponseInfo.getErrorMessage());
            }
            logger.info("GLD订单返回数据--：{}", restResponseInfo.getStringContent());
            // A successful transport response can still carry a business failure, so the body is
            // parsed and checked twice: for code 500 first, then for a non-empty per-item error
            // list.
            PushGLDErrorVO pushGLDErrorVO = JSONObject.parseObject(restResponseInfo.getStringContent(), PushGLDErrorVO.class);
            if (500 == pushGLDErrorVO.getCode())
                return CommonResponse.error("推送广联达订单接口异常,异常信息：" + pushGLDErrorVO.getMessage());
            // Only the first entry's message is surfaced, even when several items were rejected.
            if (CollectionUtils.isNotEmpty(pushGLDErrorVO.getData().getErrorList()))
                return CommonResponse.error("推送广联达订单接口异常！,异常信息：" + pushGLDErrorVO.getData().getErrorList().get(0).getErrMsg());
        } catch (AuthenticateException e) {
            // Each caught exception is printed and turned into an error response carrying its
            // message. Unchecked exceptions, for example from the conversion step, are not caught
            // here and propagate to the caller.
            e.printStackTrace();
            return CommonResponse.error("推送广联达订单接口异常,异常信息：" + e.getMessage());
        } catch (InvalidUriException e) {
            e.printStackTrace();
            return CommonResponse.error("推送广联达订单接口异常,异常信息：" + e.getMessage());
        } catch (NoAuthenticateException e) {
            e.printStackTrace();
            return CommonResponse.error("推送广联达订单接口异常,异常信息：" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            return CommonResponse.error("推送广联达订单接口异常,异常信息：" + e.getMessage());
        }
        return CommonResponse.success("推送订单成功");
    }

    /**
     * Follows the same flow as pushOrder but posts the converted waybill to the waybill endpoint.
     * Its error texts name the waybill instead of the order, and on success it returns its own
     * message.
     */
    public CommonResponse<String> pushWayBill(DeliveryThirdVO deliveryThirdVO) {
        try {
            RestServiceClient serviceClient = HmacRestServiceClient.getInstance();
            HmacRestAuthInfo restAuthInfo = new HmacRestAuthInfo();
            String authInfoPath = "";
            if (BaseHost.contains("pm.client-host.example")) {
                //正式环境证书
                authInfoPath = "authFileProd/auth.lic";
            } else {
                //测试环境证书
                authInfoPath = "authFileTest/auth.lic";
            }
            ClassPathResource resource = new ClassPathResource(authInfoPath);
            restAuthInfo.setLicStream(resource.getInputStream());
            serviceClient.authenticate(restAuthInfo);
            String hostAddress = serviceClient.getRestRootAddress();
            // Built from API_URL_WAYBILL. This is the URL that goes into the fault log when the
            // post fails.
            String orderURL = hostAddress + API_URL_WAYBILL;
            PushGLDWayBillVO wayBillVO = changeWayBillVo(deliveryThirdVO);
            List<PushGLDWayBillVO> list = new ArrayList<>();
            list.add(wayBillVO);
            logger.info("推送GLD运单数据URL：{}", orderURL);
            logger.info("推送GLD运单数据参数参数：{}", JSONObject.toJSONString(list));
            RestResponseInfo restResponseInfo = serviceClient.post(orderURL, JSONObject.toJSONString(list));
            if (!restResponseInfo.isSuccess()) {
                String faultLogApiURI = "/gys/tl/services/trace/api-fault-log";
                String faultLogFullURL = hostAddress + faultLogApiURI;
                JSONObject faultLog = new JSONObject();
                faultLog.put("requestUrl", orderURL);
                faultLog.put("requestMethod", "POST");
                faultLog.put("requestBody", "");
                faultLog.put("statusCode", restResponseInfo.getErrorCode());
                faultLog.put("response", restResponseInfo.getStringContent());
                faultLog.put("description", restResponseInfo.getErrorMessage());
                // 根据时间获取searchKey
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
                LocalDateTime dateTime = LocalDateTime.now(); // 创建LocalDateTime对象，代表当前的年月日和时分秒
                String searchKey = formatter.format(dateTime); // 使用LocalDateTime和DateTimeFormatter对象来格式化结果
                faultLog.put("searchKey", searchKey);// 请求的唯一标志，请确保每次请求唯一
                serviceClient.post(faultLogFullURL, faultLog.toJSONString());
                return CommonResponse.error("推送广联达运单接口异常,异常信息：" + restResponseInfo.getErrorMessage());
            }
            logger.info("GLD运单返回数据--：{}", restResponseInfo.getStringContent());
            PushGLDErrorVO pushGLDErrorVO = JSONObject.parseObject(restResponseInfo.getStringContent(), PushGLDErrorVO.class);
            if (500 == pushGLDErrorVO.getCode())
                return CommonResponse.error("推送广联达运单接口异常,异常信息：" + pushGLDErrorVO.getMessage());
            if (CollectionUtils.isNotEmpty(pushGLDErrorVO.getData().getErrorList()))
                return CommonResponse.error("推送广联达运单接口异常！,异常信息：" + pushGLDErrorVO.getData().getErrorList().get(0).getErrMsg());
        } catch (AuthenticateException e) {
            e.printStackTrace();
            return CommonResponse.error("推送广联达运单接口异常,异常信息：" + e.getMessage());
        } catch (InvalidUriException e) {
            e.printStackTrace();
            return CommonResponse.error("推送广联达运单接口异常,异常信息：" + e.getMessage());
        } catch (NoAuthenticateException e) {
            e.printStackTrace();
            return CommonResponse.error("推送广联达运单接口异常,异常信息：" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            return CommonResponse.error("推送广联达运单接口异常,异常信息：" + e.getMessage());
        }
        return CommonResponse.success("推送运单成功");
    }

    /**
     * Maps the delivery header to an order and each detail line to an order material. The id and
     * supplierId are converted with toString, so both must be non-null. optFlag is always 0. When
     * the detail list is null or empty, orderMaterials is left unset rather than set to an empty
     * list.
     */
    public PushGLDOrderVO changeOrderVo(DeliveryThirdVO deliveryThirdVO) {
        PushGLDOrderVO pushGLDOrderVO = new PushGLDOrderVO();
        pushGLDOrderVO.setUnitId(deliveryThirdVO.getId().toString());
        pushGLDOrderVO.setSyncCode(deliveryThirdVO.getSyncCode());
        pushGLDOrderVO.setOrderNum(deliveryThirdVO.getBillCode());
        pushGLDOrderVO.setProviderUnitId(deliveryThirdVO.getSupplierId().toString());
        pushGLDOrderVO.setProviderName(deliveryThirdVO.getSupplierName());
        // The creator falls back to createUserCode only when employeeName is null; an empty
        // employee name is still used.
        pushGLDOrderVO.setCreater
                (deliveryThirdVO.getEmployeeName()
                        ==
                        null ? deliveryThirdVO.getCreateUserCode() : deliveryThirdVO.getEmployeeName());
        pushGLDOrderVO.setProjectName(deliveryThirdVO.getCustomerName());
        pushGLDOrderVO.setAddress(deliveryThirdVO.getOrderAddress());
        pushGLDOrderVO.setOptFlag(0);
        List<DeliveryDetailThirdVO> detailList = deliveryThirdVO.getDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<PushGLDOrderDetailVO> orderMaterials = new ArrayList<>();
            // A new SimpleDateFormat on each call keeps the formatter, which is not thread-safe,
            // local to this invocation while the service instance itself is shared.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            detailList.forEach(e -> {
                PushGLDOrderDetailVO pushGLDOrderDetailVO = new PushGLDOrderDetailVO();
                pushGLDOrderDetailVO.setUnitId(e.getId().toString());
                // The parent id comes from the detail's own deliveryId, not from the header id
                // used as the order's unitId.
                pushGLDOrderDetailVO.setUnitPid(e.getDeliveryId().toString());
                pushGLDOrderDetailVO.setMaterialUnitId(e.getMaterialId().toString());
                pushGLDOrderDetailVO.setMaterialCode(e.getMaterialCode().toString());
                pushGLDOrderDetailVO.setMaterialName(e.getMaterialName().toString());
                pushGLDOrderDetailVO.setUnit(e.getUnit());
                pushGLDOrderDetailVO.setOrderQuantity(e.getDeliveryNum());
                // Every material gets the same income date, taken from the header's arriveDate
                // rather than from the detail line. arriveDate is therefore read only when there
                // is at least one detail.
                pushGLDOrderDetailVO.setIncomeDate(simpleDateFormat.format(deliveryThirdVO.getArriveDate()));
                orderMaterials.add(pushGLDOrderDetailVO);
            });
            pushGLDOrderVO.setOrderMaterials(orderMaterials);
        }
        return pushGLDOrderVO;
    }

    /**
     * Maps the delivery to a waybill. Its orderUnitId is the same delivery id that changeOrderVo
     * uses as the order's unitId, which ties the two records sent by pushDataToThird together.
     * status is always 1 and optFlag is always 0.
     */
    public PushGLDWayBillVO changeWayBillVo(DeliveryThirdVO deliveryThirdVO) {
        PushGLDWayBillVO pushGLDWayBillVO = new PushGLDWayBillVO();
        pushGLDWayBillVO.setUnitId(deliveryThirdVO.getId().toString());
        pushGLDWayBillVO.setSyncCode(deliveryThirdVO.getSyncCode());
        pushGLDWayBillVO.setWaybillNum(deliveryThirdVO.getBillCode());
        pushGLDWayBillVO.setProviderUnitId(deliveryThirdVO.getSupplierId().toString());
        pushGLDWayBillVO.setCarNum(deliveryThirdVO.getLicensePlate());
        pushGLDWayBillVO.setOrderUnitId(deliveryThirdVO.getId().toString());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Unlike in changeOrderVo, arriveDate is formatted here even when there are no detail
        // lines, so it must be non-null for every waybill.
        pushGLDWayBillVO.setWaybillSubmitTime(simpleDateFormat.format(deliveryThirdVO.getArriveDate()));
        pushGLDWayBillVO.setStatus(1);
        pushGLDWayBillVO.setAddress(deliveryThirdVO.getOrderAddress());
        pushGLDWayBillVO.setOptFlag(0);
        List<DeliveryDetailThirdVO> detailList = deliveryThirdVO.getDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<PushGLDWayBillDetailVO> waybillMaterials = new ArrayList<>();
            detailList.forEach(e -> {
                PushGLDWayBillDetailVO pushGLDWayBillDetailVO = new PushGLDWayBillDetailVO();
                // Waybill material ids are prefixed with the delivery type and an ampersand, while
                // order materials use the bare id. For example, deliverType 2 with detail id 15
                // gives 2&15, where the order material gets 15.
                pushGLDWayBillDetailVO.setUnitId(deliveryThirdVO.getDeliverType() + "&" + e.getId().toString());
                pushGLDWayBillDetailVO.setUnitPid(e.getDeliveryId().toString());
                pushGLDWayBillDetailVO.setMaterialUnitId(e.getMaterialId().toString());
                pushGLDWayBillDetailVO.setMaterialCode(e.getMaterialCode().toString());
                pushGLDWayBillDetailVO.setMaterialName(e.getMaterialName().toString());
                pushGLDWayBillDetailVO.setUnit(e.getUnit());
                pushGLDWayBillDetailVO.setWayBillQuantity(e.getDeliveryNum());
                waybillMaterials.add(pushGLDWayBillDetailVO);
            });
            // As in changeOrderVo, waybillMaterials stays unset when the detail list is null or
            // empty.
            pushGLDWayBillVO.setWaybillMaterials(waybillMaterials);
        }
        return pushGLDWayBillVO;
    }
}
