/*
 * Sends one delivery record to a remote REST service as two batch calls, first as an order and
 * then as a waybill, each built by mapping the DeliveryThirdVO header and its detail lines into
 * request objects. pushDataToThird runs pushOrder and then pushWayBill and stops at the first
 * failure, so a waybill is posted only after the order was accepted. Each push authenticates an
 * HMAC client from a licence file on the classpath and posts a one-element JSON array to a path
 * under the root address the client returns. When that post fails at the transport level, it also
 * posts a fault-log record to the same host. The caught checked exceptions become error
 * CommonResponse values.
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
import com.lorlalio.business.weigh.weighbill.service.IPushDataToGLDService;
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
 * Registered as a Spring bean under this name; it serves both the generic third-party push
 * interface and the GLD-specific one, which simply delegates.
 */
@Service("pushDataToGLDService")
public class PushDataToGLDServiceImpl extends BaseServiceImpl<WeighbillMapper, WeighbillEntity> implements IPushDataToThirdService, IPushDataToGLDService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Relative path; the push methods append it to the root address that the client reports after
     * authentication.
     */
    private final static String API_URL_ORDER = "/gys/material-track/order/batchSave";
    private final static String API_URL_WAYBILL = "/gys/gems-web-api/waybillApi/batchSaveWaybills";

    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * 数据推送第三方
     *
     * @param deliveryThirdVO
     * @return
     */
    @Override
    public CommonResponse<String> pushDataToThird(DeliveryThirdVO deliveryThirdVO) {
        // Logs the whole input as JSON before any network call, so every attempt is recorded even
        // if mapping or authentication fails.
        logger.info("推送GLD订单数据入参：{}", JSONObject.toJSONString(deliveryThirdVO));
        // The order goes first; the waybill's orderUnitId is built from the same delivery id as
        // the order's unitId.
        CommonResponse<String> orderRes = pushOrder(deliveryThirdVO);
        // An order failure returns at once with its message, and no waybill is attempted.
        if(!orderRes.isSuccess()) {
            return CommonResponse.error(orderRes.getMsg());
        }
        // Reached only after the order push succeeded; if this step fails, this method does not
        // undo the order already posted.
        CommonResponse<String> wayBillRes = pushWayBill(deliveryThirdVO);
        if(!wayBillRes.isSuccess()) {
            return CommonResponse.error(wayBillRes.getMsg());
        }
        return CommonResponse.success("推送成功");
    }

    /**
     * Delegates unchanged, so both interface methods behave the same.
     */
    @Override
    public CommonResponse<String> pushDataToGLD(DeliveryThirdVO vo) {
        return pushDataToThird(vo);
    }

    /**
     * 推送广联达订单
     *
     * @param deliveryThirdVO
     * @return
     */
    public CommonResponse<String> pushOrder(DeliveryThirdVO deliveryThirdVO){
        try {
            // The client comes from the library's getInstance, and it is authenticated again on
            // every push.
            RestServiceClient serviceClient = HmacRestServiceClient.getInstance();
            HmacRestAuthInfo restAuthInfo = new HmacRestAuthInfo();
            String authInfoPath = "authFileProd/auth.lic";
            logger.info("获取授权文件-----：{}",authInfoPath);
            ClassPathResource resource = new ClassPathResource(authInfoPath);
            // getInputStream throws IOException when the licence file is not on the classpath; the
            // IOException handler below turns that into an error response.
            restAuthInfo.setLicStream(resource.getInputStream());
            //鉴权
            serviceClient.authenticate(restAuthInfo);
            //鉴权成功之后的URL地址
            String hostAddress = serviceClient.getRestRootAddress();
            // getRestRootAddress is read only after authenticate succeeds, because the root
            // address comes from that authentication, so these steps must stay in this order.
            String orderURL = hostAddress + API_URL_ORDER;

            // Mapping runs inside the try, but a NullPointerException from a missing id or
            // supplier id is not among the caught types and propagates to the caller.
            PushGLDOrderVO orderVO = changeOrderVo(deliveryThirdVO);
            List<PushGLDOrderVO> list = new ArrayList<>();
            // The endpoint takes a batch, so the single order is wrapped in a list.
            list.add(orderVO);

            logger.info("推送GLD订单数据URL：{}",orderURL);
            logger.info("推送GLD订单数据参数参数：{}", JSONObject.toJSONString(list));
            RestResponseInfo restResponseInfo = serviceClient.post(orderURL, JSONObject.toJSONString(list));
            // A failed transport result is reported to the remote fault-log endpoint before
            // returning, carrying the failing URL, the error code, the raw response and the error
            // message.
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
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
                LocalDateTime dateTime = LocalDateTime.now();
                // Formats the current local time as a 14-digit key in the pattern yyyyMMddHHmmss,
                // for example 09:05:03 ends in 090503, so entries can be looked up by time.
                String searchKey = formatter.format(dateTime);
                faultLog.put("searchKey",searchKey);
                // The fault-log response is ignored; if this post throws one of the caught
                // exceptions, that exception's message is returned instead of the original error.
                serviceClient.post(faultLogFullURL,faultLog.toJSONString());
                return CommonResponse.error("推送广联达订单接口异常,异常信息：" + restResponseInfo.getErrorMessage());
            }else {
                logger.info("GLD订单返回数据--：{}",restResponseInfo.getStringContent());
                // A transport success can still carry a business failure, so the body is parsed
                // and checked for a 500 code and then for any per-record errors.
                PushGLDErrorVO pushGLDErrorVO = JSONObject.parseObject(restResponseInfo.getStringContent(), PushGLDErrorVO.class);
                if (500 == pushGLDErrorVO.getCode()) {
                    return CommonResponse.error("推送广联达订单接口异常,异常信息：" + pushGLDErrorVO.getMessage());
                }
                // Only the first error's message is returned, even when several records were
                // rejected.
                if (CollectionUtils.isNotEmpty(pushGLDErrorVO.getData().getErrorList())) {
                    return CommonResponse.error("推送广联达订单接口异常！,异常信息：" + pushGLDErrorVO.getData().getErrorList().get(0).getErrMsg());
                }
            }
        } catch (AuthenticateException e) {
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
        // Reached only when the post succeeded, the code was not 500 and the error list was null
        // or empty.
        return CommonResponse.success("推送订单成功");
    }

    /**
     * 推送广联达运单
     *
     * @param deliveryThirdVO
     * @return
     */
    public CommonResponse<String> pushWayBill(DeliveryThirdVO deliveryThirdVO){
        // Mirrors pushOrder step for step; it differs only in the endpoint, the mapper, the
        // messages and the missing licence-path log line.
        try {
            RestServiceClient serviceClient = HmacRestServiceClient.getInstance();
            HmacRestAuthInfo restAuthInfo = new HmacRestAuthInfo();
            String authInfoPath = "authFileProd/auth.lic";
            ClassPathResource resource = new ClassPathResource(authInfoPath);
            restAuthInfo.setLicStream(resource.getInputStream());
            //鉴权
            serviceClient.authenticate(restAuthInfo);
            //鉴权成功之后的URL地址
            String hostAddress = serviceClient.getRestRootAddress();
            // Despite its name, this holds the waybill endpoint URL.
            String orderURL = hostAddress + API_URL_WAYBILL;

            // As in pushOrder, a NullPointerException from mapping is not caught here.
            PushGLDWayBillVO wayBillVO = changeWayBillVo(deliveryThirdVO);
            List<PushGLDWayBillVO> list = new ArrayList<>();
            list.add(wayBillVO);

            logger.info("推送GLD运单数据URL：{}",orderURL);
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
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
                LocalDateTime dateTime = LocalDateTime.now();
                String searchKey = formatter.format(dateTime);
                faultLog.put("searchKey",searchKey);
                serviceClient.post(faultLogFullURL,faultLog.toJSONString());
                return CommonResponse.error("推送广联达运单接口异常,异常信息：" + restResponseInfo.getErrorMessage());
            }else {
                logger.info("GLD运单返回数据--：{}",restResponseInfo.getStringContent());
                // The same two business checks as for orders: a 500 code first, then a non-empty
                // error list.
                PushGLDErrorVO pushGLDErrorVO = JSONObject.parseObject(restResponseInfo.getStringContent(), PushGLDErrorVO.class);
                if (500 == pushGLDErrorVO.getCode()) {
                    return CommonResponse.error("推送广联达运单接口异常,异常信息：" + pushGLDErrorVO.getMessage());
                }
                if (CollectionUtils.isNotEmpty(pushGLDErrorVO.getData().getErrorList())) {
                    return CommonResponse.error("推送广联达运单接口异常！,异常信息：" + pushGLDErrorVO.getData().getErrorList().get(0).getErrMsg());
                }
            }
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
     * 推送广联达订单对象转换
     *
     * @param deliveryThirdVO
     * @return
     */
    public PushGLDOrderVO changeOrderVo(DeliveryThirdVO deliveryThirdVO){
        // Copies header fields into the order object and one material line per detail; id and
        // supplierId must be non-null, and when details exist, so must arriveDate and each line's
        // id, deliveryId, materialId, code and name.
        PushGLDOrderVO pushGLDOrderVO = new PushGLDOrderVO();
        pushGLDOrderVO.setUnitId(deliveryThirdVO.getId().toString());
        pushGLDOrderVO.setSyncCode(deliveryThirdVO.getSyncCode());
        pushGLDOrderVO.setOrderNum(deliveryThirdVO.getBillCode());
        pushGLDOrderVO.setProviderUnitId(deliveryThirdVO.getSupplierId().toString());
        // The supplier id is written into three provider fields at once: unit id, credit code and
        // code.
        pushGLDOrderVO.setProviderCreditCode(deliveryThirdVO.getSupplierId().toString());
        pushGLDOrderVO.setProviderCode(deliveryThirdVO.getSupplierId().toString());
        pushGLDOrderVO.setProviderName(deliveryThirdVO.getSupplierName());
        // Falls back to the creator's user code when no employee name is set.
        pushGLDOrderVO.setCreater(deliveryThirdVO.getEmployeeName() == null ? deliveryThirdVO.getCreateUserCode() : deliveryThirdVO.getEmployeeName());
        pushGLDOrderVO.setProjectName(deliveryThirdVO.getCustomerName());
        pushGLDOrderVO.setAddress(deliveryThirdVO.getOrderAddress());
        // optFlag is always sent as 0.
        pushGLDOrderVO.setOptFlag(0);
        List<DeliveryDetailThirdVO> detailList = deliveryThirdVO.getDetailList();
        // With a null or empty detail list, orderMaterials is never set and the order goes out
        // with no material lines.
        if(CollectionUtils.isNotEmpty(detailList)) {
            List<PushGLDOrderDetailVO> orderMaterials = new ArrayList<>();
            // A new formatter is made per call; every line gets the header's arrive date in the
            // pattern yyyy-MM-dd HH:mm:ss.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            detailList.forEach(e -> {
                PushGLDOrderDetailVO pushGLDOrderDetailVO = new PushGLDOrderDetailVO();
                // The line key joins the delivery type and the detail id with "&", so type 2 and
                // detail 15 give "2&15"; a null type yields "null&15" by string concatenation.
                pushGLDOrderDetailVO.setUnitId(deliveryThirdVO.getDeliverType() + "&" + e.getId().toString());
                pushGLDOrderDetailVO.setUnitPid(e.getDeliveryId().toString());
                pushGLDOrderDetailVO.setMaterialUnitId(e.getMaterialId().toString());
                pushGLDOrderDetailVO.setMaterialCode(e.getMaterialCode().toString());
                pushGLDOrderDetailVO.setMaterialName(e.getMaterialName().toString());
                pushGLDOrderDetailVO.setUnit(e.getUnit());
                pushGLDOrderDetailVO.setSpecification(e.getSpec());
                pushGLDOrderDetailVO.setOrderQuantity(e.getDeliveryNum());
                // Uses the header's arriveDate for every line, so a null arriveDate throws here
                // only when there are detail lines.
                pushGLDOrderDetailVO.setIncomeDate(simpleDateFormat.format(deliveryThirdVO.getArriveDate()));
                orderMaterials.add(pushGLDOrderDetailVO);
            });
            pushGLDOrderVO.setOrderMaterials(orderMaterials);
        }
        return pushGLDOrderVO;
    }

    /**
     * 推送广联达运单对象转换
     *
     * @param deliveryThirdVO
     * @return
     */
    public PushGLDWayBillVO changeWayBillVo(DeliveryThirdVO deliveryThirdVO){
        // Builds the waybill from the same header and details; its unitId and orderUnitId both
        // come from the delivery id, which ties it to the order pushed first.
        PushGLDWayBillVO pushGLDWayBillVO = new PushGLDWayBillVO();
        pushGLDWayBillVO.setUnitId(deliveryThirdVO.getId().toString());
        pushGLDWayBillVO.setSyncCode(deliveryThirdVO.getSyncCode());
        pushGLDWayBillVO.setWaybillNum(deliveryThirdVO.getBillCode());
        pushGLDWayBillVO.setProviderUnitId(deliveryThirdVO.getSupplierId().toString());
        // Only a null plate is replaced by the fixed literal; an empty string is sent as is.
        pushGLDWayBillVO.setCarNum(deliveryThirdVO.getLicensePlate() == null ? "京A00000":deliveryThirdVO.getLicensePlate());
        pushGLDWayBillVO.setOrderUnitId(deliveryThirdVO.getId().toString());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Unlike the order mapping, arriveDate is formatted whether or not details exist, so a
        // null arriveDate always throws here.
        pushGLDWayBillVO.setWaybillSubmitTime(simpleDateFormat.format(deliveryThirdVO.getArriveDate()));
        // Status is always sent as 1 and optFlag as 0.
        pushGLDWayBillVO.setStatus(1);
        pushGLDWayBillVO.setAddress(deliveryThirdVO.getOrderAddress());
        pushGLDWayBillVO.setOptFlag(0);
        List<DeliveryDetailThirdVO> detailList = deliveryThirdVO.getDetailList();
        // As with orders, a null or empty detail list leaves waybillMaterials unset.
        if(CollectionUtils.isNotEmpty(detailList)) {
            List<PushGLDWayBillDetailVO> waybillMaterials = new ArrayList<>();
            detailList.forEach(e -> {
                PushGLDWayBillDetailVO pushGLDWayBillDetailVO = new PushGLDWayBillDetailVO();
                // Same composite key as the order line, so each waybill line matches its order
                // line.
                pushGLDWayBillDetailVO.setUnitId(deliveryThirdVO.getDeliverType() + "&" + e.getId().toString());
                pushGLDWayBillDetailVO.setUnitPid(e.getDeliveryId().toString());
                pushGLDWayBillDetailVO.setMaterialUnitId(e.getMaterialId().toString());
                pushGLDWayBillDetailVO.setMaterialCode(e.getMaterialCode().toString());
                pushGLDWayBillDetailVO.setMaterialName(e.getMaterialName().toString());
                pushGLDWayBillDetailVO.setUnit(e.getUnit());
                pushGLDWayBillDetailVO.setSpecification(e.getSpec());
                // The delivered quantity is reused as the waybill quantity, just as the order
                // mapping uses it for orderQuantity.
                pushGLDWayBillDetailVO.setWayBillQuantity(e.getDeliveryNum());
                waybillMaterials.add(pushGLDWayBillDetailVO);
            });
            pushGLDWayBillVO.setWaybillMaterials(waybillMaterials);
        }
        return pushGLDWayBillVO;
    }
}
