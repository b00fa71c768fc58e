/*
 * Pushes purchase plans, inbound receipts, outbound forms and arrival checks to an external HTTP
 * service under "/hjjc/v1" paths, and queries plan callbacks from it. Each public method builds a
 * map body, serialises it with fastjson, posts it through HttpTookit.postByJson with empty
 * headers, and logs whether the reply's "success" field is "true". For store bills and checks,
 * getPushUrl picks the endpoint from a handle type string, and the matching private prepare method
 * picks the body shape from the same string, so a handle type must appear in both. Request or
 * parse errors are logged and turned into a "失败" string instead of being thrown, while an unknown
 * handle type throws BusinessException.
 */
package com.lorlalio.business.promaterial.sync.handler;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.sync.consts.HTConstants;
import com.lorlalio.business.promaterial.sync.vo.CheckDto;
import com.lorlalio.business.promaterial.sync.vo.InStoreDto;
import com.lorlalio.business.promaterial.sync.vo.OutStoreDto;
import com.lorlalio.business.promaterial.sync.vo.PlanDto;
import com.lorlalio.business.rmat.util.HttpTookit;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class HTSyncHandler {

    private Logger logger = LoggerFactory.getLogger(HTSyncHandler.class);

    //推送华泰接口
    public String syncPlan(PlanDto planDto){

        logger.info("采购计划推送华泰--------START---------");

        // The plan endpoint is fixed here and is not chosen through getPushUrl.
        String url = HTConstants.PLAN_REQ_HOST + "/hjjc/v1/addPurchaseDemandPlan";

        Map<String, Object> params = new HashMap<>();
        // The single plan is wrapped in a one-element list because messageBody is sent as an
        // array.
        params.put("messageBody", new ArrayList<>(Arrays.asList(planDto)));
        params.put("unitAbbreviation", HTConstants.HT_UNIT_CODE);

        // No extra headers are sent; the empty map is passed to every post in this method.
        Map<String, String> headers = new HashMap<>();
        String result = null;
        try {
            logger.info("采购计划推送华泰url-：{}，参数：{}", url, JSONObject.toJSONString(params));
            result = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers);
            logger.info("采购计划推送华泰结果：{}", result);

            JSONObject resultJson = JSONObject.parseObject(result);
            // Comparing against the literal "true" treats a missing or non-true success field as
            // failure without throwing; an unparseable reply throws here instead and lands in the
            // catch.
            if("true".equals(resultJson.getString("success"))){
                logger.info("采购计划推送华泰成功********SUCCESS**********");
            } else {
                logger.info("采购计划推送华泰失败********FAILURE**********");
            }
        } catch (Exception e) {
            logger.error("采购计划推送华泰异常，", e);
            // Callers get the literal "失败" only on an exception; a reply whose success is not
            // "true" is still returned unchanged below.
            return "失败";
        }

        logger.info("采购计划推送华泰--------END---------");
        // The raw response text is returned, so callers must parse it themselves to see the
        // outcome.
        return result;
    }

    //查询华泰接口
    public String getPlan(String outPlanNo){

        logger.info("采购计划查询华泰--------START---------");

        String url = HTConstants.PLAN_REQ_HOST + "/hjjc/v1/getPlanCallback";

        Map<String, Object> params = new HashMap<>();
        // This query identifies the unit under "sysCode", unlike the push bodies, which use
        // "unitAbbreviation".
        params.put("sysCode", HTConstants.HT_UNIT_CODE);
        // Only the first page of at most 10 records is requested; the remaining filters below are
        // sent as empty strings or 0.
        params.put("pageNum",1 );
        params.put("pageSize",10 );
        params.put("traceId", "");
        params.put("id",0 );
        params.put("jsonData", "");
        params.put("planNo","" );
        params.put("createDate", "");
        params.put("status","" );
        params.put("createOrgCode", "");
        params.put("orgCode","" );
        // isNotEmpty leaves the key out for null or "", but a value of " " is still sent as
        // outPlanNo.
        if (StringUtils.isNotEmpty(outPlanNo)){
            params.put("outPlanNo", outPlanNo);
        }

        Map<String, String> headers = new HashMap<>();
        String result = null;
        try {
            logger.info("采购计划查询华泰url-：{}，参数：{}", url, JSONObject.toJSONString(params));
            result = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers);
            logger.info("采购计划查询华泰结果：{}", result);

            JSONObject resultJson = JSONObject.parseObject(result);
            if("true".equals(resultJson.getString("success"))){
                logger.info("采购计划查询华泰成功********SUCCESS**********");
            } else {
                logger.info("采购计划查询华泰失败********FAILURE**********");
            }
        } catch (Exception e) {
            logger.error("采购计划查询华泰异常，", e);
            return "失败";
        }

        logger.info("采购计划查询华泰--------END---------");
        return result;
    }

    //推送华泰接口
    public List<String> syncInStore(List<InStoreDto> inStoreVos, String handleType, String billId){

        List<String> resultList = new ArrayList<>();
        logger.info("入库单推送华泰--------START---------");

        // The URL is resolved once before the loop, so a blank result throws before any record is
        // sent and nothing is returned. A null handleType makes the switch in getPushUrl throw
        // NullPointerException, which is not caught here.
        String url = getPushUrl(HTConstants.PLAN_REQ_HOST, handleType);
        if (StringUtils.isBlank(url)){
            logger.error("入库单{}推送华泰，错误的处理类型:{}", billId, handleType);
            throw new BusinessException("入库单同步失败，错误的处理类型");
        }

        Map<String, String> headers = new HashMap<>();
        String result = null;
        //入库单逐条推送
        for (InStoreDto inStore : inStoreVos){
            try {
                // Wrapping the record in a singleton list keeps one record per request. If
                // handleType is an out-store type such as "addOutStore", getPushUrl accepts it but
                // this call throws, and the catch records a failure for every record.
                Map<String, Object> params = prepareInStoreParams(Collections.singletonList(inStore), handleType, billId);
                logger.info("入库单推送华泰url-：{}，参数：{}", url, JSONObject.toJSONString(params));
                result = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers);
                logger.info("入库单推送华泰结果：{}", result);

                JSONObject resultJson = JSONObject.parseObject(result);
                if("true".equals(resultJson.getString("success"))){
                    logger.info("入库单推送华泰成功********SUCCESS**********");
                } else {
                    logger.info("入库单推送华泰失败********FAILURE**********");
                }
            } catch (Exception e) {
                logger.error("入库单推送华泰异常，", e);
                // The failure entry carries the record's outReceiveId, e.g. "失败: [R1]", so callers
                // can tell which record failed; the loop then moves on to the next record.
                resultList.add("失败: [" + inStore.getOutReceiveId() + "]");
                continue;
            }
            // The END marker is logged once per successfully posted record, not once per call.
            logger.info("入库单推送华泰--------END---------");

            // A reply is added even when its success field is not "true"; the result list
            // therefore has exactly one entry per input record.
            resultList.add(result);
        }

        return resultList;
    }

    /**
     * Builds the request body for one batch of inbound records; the handle type decides between
     * sending the records themselves and a delete body of ids.
     */
    private Map<String, Object> prepareInStoreParams(List<InStoreDto> inStoreVos, String handleType, String billId){
        Map<String, Object> params = new HashMap<>();
        params.put("unitAbbreviation", HTConstants.HT_UNIT_CODE);
        switch (handleType){
            case "addInStore":
            case "inOutAddInStore":
            case "editInStore":
            case "inOutEditInStore":
            case "inOutConcreteEditInStore":
            case "inOutConcreteAddInStore":
                // Add and edit send the DTO list itself as messageBody.
                params.put("messageBody", inStoreVos);
                return params;
            case "delInStore":
            case "inOutDelInStore":
            case "inOutConcreteDelInStore":
                // Delete sends a single object holding sysCode and a list of outReceiveIds; with
                // the singleton input from syncInStore that list holds one id.
                JSONObject p = new JSONObject();
                p.put("sysCode", HTConstants.HT_UNIT_CODE);

                List<String> outReceiveIdList = inStoreVos.stream().map(InStoreDto::getOutReceiveId).collect(Collectors.toList());
                p.put("outReceiveIdList", outReceiveIdList);

                params.put("messageBody", p);
                return params;
            // Reached when getPushUrl knew the type but it is not an inbound type; the exception
            // is caught by the loop in syncInStore.
            default:
                logger.error("入库单{}推送华泰，错误的处理类型:{}", billId, handleType);
                throw new BusinessException("入库单同步失败，错误的处理类型");

        }
    }

    public List<String> syncOutStore(List<OutStoreDto> outStoreVos, String handleType, String billId){

        List<String> resultList = new ArrayList<>();
        logger.info("出库单推送华泰--------START---------");

        // As with inbound bills, a type unknown to getPushUrl throws before any request is made.
        String url = getPushUrl(HTConstants.PLAN_REQ_HOST, handleType);
        if (StringUtils.isBlank(url)){
            logger.error("出库单{}推送华泰，错误的处理类型:{}", billId, handleType);
            throw new BusinessException("出库单同步失败，错误的处理类型");
        }

        Map<String, String> headers = new HashMap<>();
        String result = null;
        for (OutStoreDto outStore : outStoreVos){
            try {
                Map<String, Object> params = prepareOutStoreParams(Collections.singletonList(outStore), handleType, billId);
                logger.info("出库单推送华泰url-：{}，参数：{}", url, JSONObject.toJSONString(params));
                result = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers);
                logger.info("出库单推送华泰结果：{}", result);

                JSONObject resultJson = JSONObject.parseObject(result);
                if("true".equals(resultJson.getString("success"))){
                    logger.info("出库单推送华泰成功********SUCCESS**********");
                } else {
                    logger.info("出库单推送华泰失败********FAILURE**********");
                }
            } catch (Exception e) {
                logger.error("出库单推送华泰异常，", e);
                // The failure entry is keyed by the record's outDdId.
                resultList.add("失败: [" + outStore.getOutDdId() + "]");
                continue;
            }
            logger.info("出库单推送华泰--------END---------");

            resultList.add(result);
        }

        return resultList;
    }

    /**
     * Builds the request body for outbound records from the handle type.
     */
    private Map<String, Object> prepareOutStoreParams(List<OutStoreDto> outStoreVos, String handleType, String billId){
        Map<String, Object> params = new HashMap<>();
        params.put("unitAbbreviation", HTConstants.HT_UNIT_CODE);
        switch (handleType){
            case "addOutStore":
            case "inOutAddOutStore":
            case "inOutConcreteAddOutStore":
            case "editOutStore":
            case "inOutEditOutStore":
            case "inOutConcreteEditOutStore":
                params.put("messageBody", outStoreVos);
                return params;
            case "delOutStore":
            case "inOutDelOutStore":
            case "inOutConcreteDelOutStore":
                // Unlike the inbound delete body, the outbound delete sends a list with one
                // {sysCode, outDdId} object per record rather than one object holding an id list.
                List<JSONObject> pList = new ArrayList<>();
                outStoreVos.stream().forEach(o -> {
                    JSONObject p = new JSONObject();
                    p.put("sysCode", HTConstants.HT_UNIT_CODE);
                    p.put("outDdId", o.getOutDdId());
                    pList.add(p);
                });
                params.put("messageBody", pList);
                return params;
            default:
                logger.error("出库单{}推送华泰，错误的处理类型:{}", billId, handleType);
                throw new BusinessException("出库单同步失败，错误的处理类型");

        }
    }

    /**
     * Maps a handle type to a full endpoint URL, returning null for any unknown type so callers
     * can reject it with an isBlank check. Add, edit and delete variants of one bill kind share an
     * endpoint, e.g. "inOutConcreteEditInStore" gives baseUrl + "/hjjc/v1/updateWarehouseReceipt".
     */
    public static String getPushUrl(String baseUrl, String handleType) {
        switch (handleType) {
            // 出库单操作
            case "addOutStore":
            case "inOutAddOutStore":
            case "inOutConcreteAddOutStore":
                return baseUrl + "/hjjc/v1/addOutboundForm";
            case "editOutStore":
            case "inOutEditOutStore":
            case "inOutConcreteEditOutStore":
                return baseUrl + "/hjjc/v1/updateOutboundForm";
            case "delOutStore":
            case "inOutDelOutStore":
            case "inOutConcreteDelOutStore":
                return baseUrl + "/hjjc/v1/deleteOutboundForm";

            // 入库单操作
            case "addInStore":
            case "inOutAddInStore":
            case "inOutConcreteAddInStore":
                return baseUrl + "/hjjc/v1/addWarehouseReceipt";
            case "editInStore":
            case "inOutEditInStore":
            case "inOutConcreteEditInStore":
                return baseUrl + "/hjjc/v1/updateWarehouseReceipt";
            case "delInStore":
            case "inOutDelInStore":
            case "inOutConcreteDelInStore":
                return baseUrl + "/hjjc/v1/deleteWarehouseReceipt";

            // 通知单/确认单操作
            case "addCheck":
            case "addConcreteCheck":
                return baseUrl + "/hjjc/v1/addServiceConfirmationForm";
            case "editCheck":
            case "editConcreteCheck":
                return baseUrl + "/hjjc/v1/updateArrivalCheck";
            case "delCheck":
            case "delConcreteCheck":
                return baseUrl + "/hjjc/v1/deleteArrivalCheck";

            default:
                return null;  // 处理未知的操作
        }
    }

    public String syncCheck(CheckDto checkVo){

        logger.info("到货通知单推送华泰--------START---------");

        // The handle type is read from the DTO itself rather than passed in as for store bills.
        String url = getPushUrl(HTConstants.PLAN_REQ_HOST, checkVo.getHandleType());
        if (StringUtils.isBlank(url)){
            logger.error("到货通知单{}推送华泰，错误的处理类型:{}", checkVo.getOutDeliveryId(), checkVo.getHandleType());
            throw new BusinessException("到货通知单同步失败，错误的处理类型");
        }

        Map<String, String> headers = new HashMap<>();
        String result = null;
        try {
            // Body building is inside the try, so a type that getPushUrl accepts but
            // prepareCheckParams rejects, such as "addInStore", ends in "失败" instead of an
            // exception.
            Map<String, Object> params = prepareCheckParams(checkVo);
            logger.info("到货通知单推送华泰url-：{}，参数：{}", url, JSONObject.toJSONString(params));
            result = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers);
            logger.info("到货通知单推送华泰结果：{}", result);

            JSONObject resultJson = JSONObject.parseObject(result);
            if("true".equals(resultJson.getString("success"))){
                logger.info("到货通知单推送华泰成功********SUCCESS**********");
            } else {
                logger.info("到货通知单推送华泰失败********FAILURE**********");
            }
        } catch (Exception e) {
            logger.error("到货通知单推送华泰异常，", e);
            return "失败";
        }

        logger.info("到货通知单推送华泰--------END---------");
        return result;
    }

    /**
     * Each check operation gets a different body shape: add sends a one-element list, edit sends
     * the bare object, delete sends a one-element list of {outDeliveryId, sysCode}.
     */
    private Map<String, Object> prepareCheckParams(CheckDto checkVo){
        Map<String, Object> params = new HashMap<>();
        params.put("unitAbbreviation", HTConstants.HT_UNIT_CODE);
        switch (checkVo.getHandleType()) {
            case "addCheck":
            case "addConcreteCheck":
                List<CheckDto> dataList = Collections.singletonList(checkVo);
                params.put("messageBody", dataList);
                return params;
            case "editCheck":
            case "editConcreteCheck":
                // Edit is the only body in this class that sends the DTO as a single object rather
                // than inside a list.
                params.put("messageBody", checkVo);
                return params;
            case "delCheck":
            case "delConcreteCheck":
                JSONObject p = new JSONObject();
                p.put("outDeliveryId", checkVo.getOutDeliveryId());
                p.put("sysCode", HTConstants.HT_UNIT_CODE);
                params.put("messageBody", Collections.singletonList(p));
                return params;
            // Only reachable when getPushUrl accepted a non-check type; syncCheck catches the
            // exception and returns "失败".
            default:
                logger.error("到货通知单{}推送华泰，错误的处理类型:{}", checkVo.getOutDeliveryId(), checkVo.getHandleType());
                throw new BusinessException("到货通知单同步失败，错误的处理类型");

        }
    }
}
