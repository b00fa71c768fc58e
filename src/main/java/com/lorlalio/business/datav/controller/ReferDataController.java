/*
 * Serves two kinds of lookup data to the front end by calling other HTTP services and relaying
 * their answers. A refer lookup first loads a refer definition by code through IReferApi. It then
 * calls that definition's own data URL by GET or by JSON POST and returns the definition's fields
 * together with the fetched data. A field lookup picks one of three configured URLs by data type.
 * It calls that URL with the data source id and relays the reply. The field lookup can start from
 * explicit parameters or from a stored visual record, and both routes share getFieldsByData.
 */
package com.lorlalio.business.datav.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.datav.bean.VisualEntity;
import com.lorlalio.business.datav.service.IVisualService;
import com.lorlalio.foundation.support.api.IReferApi;
import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/referData/")
public class ReferDataController {

    /**
     * Logger taken from the runtime class.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IReferApi referApi;

    /**
     * Host prefix that getFieldsByData puts in front of any configured field URL that is not
     * already absolute.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Field URL used when the data type is "1".
     */
    @Value("${ejc.reportDataFieldsUrl}")
    private String reportDataFieldsUrl;

    @Value("${ejc.printDataFieldsUrl}")
    private String printDataFieldsUrl;

    @Value("${ejc.customAppDataFieldsUrl}")
    private String customAppDataFieldsUrl;

    @Autowired
    private IVisualService visualService;


    /**
     * Builds its answer in two calls: the refer definition first, then that definition's data
     * endpoint. The request parameters become the outbound query or body.
     */
    @GetMapping(value = "getReferDataByReferCode")
    public CommonResponse<JSONObject> getReferDataByReferCode(@RequestParam(value = "referCode") String referCode,
                                                              @RequestParam(value = "searchText", required = false) String searchText,
                                                              @RequestParam(required = false) String relyCondition,
                                                              @RequestParam(required = false) String condition,
                                                              @RequestParam(value = "pageSize", required = false, defaultValue = "10") int pageSize,
                                                              @RequestParam(value = "pageNumber", required = false, defaultValue = "1") int pageNumber,
                                                              HttpServletRequest req) {

        JSONObject resp = null;
        //根据编码获取参照信息
        CommonResponse<ReferVO> referResp = referApi.findByCode(referCode);
        // A failed definition lookup returns at once, before any outbound data request is made.
        if (!referResp.isSuccess()) {
            logger.error("根据编码查询参照信息失败，{}", referResp.getMsg());
            return CommonResponse.error("根据编码查询参照信息失败，" + referResp.getMsg());
        }
        ReferVO refer = referResp.getData();
        Map<String, Object> param = new HashMap<>();
        // Blank filters are left out of the map entirely rather than sent as empty values.
        if (StringUtils.isNotBlank(searchText)) {
            param.put("searchText", searchText);
        }
        if (StringUtils.isNotBlank(relyCondition)) {
            param.put("relyCondition", relyCondition);
        }
        if (StringUtils.isNotBlank(condition)) {
            param.put("condition", condition);
        }
        // Paging is always sent; with no input the defaults give pageSize 10 and pageNumber 1.
        param.put("pageSize", pageSize);
        param.put("pageNumber", pageNumber);

        // The answer starts as the refer definition's properties as a map, so the client gets the
        // definition's metadata alongside referData.
        resp = new JSONObject(BeanMapper.map(refer, Map.class));
        try {
            String dataReqResult = null;
            logger.info("查询参照，url-{}, 参数-{}", refer.getDataurl(), JSONObject.toJSONString(param));
            // Only the exact string "GET" selects GET with the incoming request passed along. Any
            // other value, including null or lowercase "get", falls through to a JSON POST.
            if ("GET".equals(refer.getQueryMethod())) {
                dataReqResult = HttpTookit.get(refer.getDataurl(), param, req);
            } else {
                dataReqResult = HttpTookit.postByJson(refer.getDataurl(), JSONObject.toJSONString(param));
            }
            logger.info("请求参照数据结果：{}", dataReqResult);
            CommonResponse<Object> referDataResp = JSONObject.parseObject(dataReqResult, CommonResponse.class);
            if (!referDataResp.isSuccess()) {
                logger.error("查询参照数据失败，{}", referDataResp.getMsg());
                return CommonResponse.error("查询参照数据失败，" + referDataResp.getMsg());
            }
            resp.put("referData", referDataResp.getData());
        } catch (Exception e) {
            logger.error("查询参照数据异常, ", e);
            return CommonResponse.error("查询参照数据失败!");
        }
        return CommonResponse.success(resp);
    }


    @GetMapping(value = "/dataFields")
    public CommonResponse<Object> getFields(@RequestParam(value = "dataType") String dataType, @RequestParam(value = "dataSourceId") Long dataSourceId,
                                            HttpServletRequest req) throws Exception {
        // The parsing, routing and URL building happen in getFieldsByData.
        return getFieldsByData(dataType, dataSourceId, req);
    }

    //根据数据类型和数据源id获取数据填充字段
    private CommonResponse<Object> getFieldsByData(String dataType, Long dataSourceId, HttpServletRequest req) throws Exception {
        String reqResult = null;
        String url = null;
        //参数
        Map<String, String> param = new HashMap<>();
        // Type "1" sends tblId to the report URL and "2" sends id to the print URL. Any other
        // type, including null, sends appId to the custom-app URL; for example type "3" with id 7
        // sends appId=7.
        if("1".equals(dataType)){
            // dataSourceId must be non-null, since toString is called on it directly.
            param.put("tblId", dataSourceId.toString());
            url = reportDataFieldsUrl.indexOf("http") < 0 ? (BASE_HOST + reportDataFieldsUrl) : reportDataFieldsUrl;
        }else if("2".equals(dataType)){
            param.put("id", dataSourceId.toString());
            url = printDataFieldsUrl.indexOf("http") < 0 ? (BASE_HOST + printDataFieldsUrl) : printDataFieldsUrl;
        }else{
            param.put("appId", dataSourceId.toString());
            url = customAppDataFieldsUrl.indexOf("http") < 0 ? (BASE_HOST + customAppDataFieldsUrl) : customAppDataFieldsUrl;
        }

        // Unlike the refer lookup, exceptions from this call are not caught and propagate to the
        // caller.
        reqResult = HttpTookit.get(url, param, req);
        logger.info("请求-{},参数-{},结果-{}", url, JSONObject.toJSONString(param), reqResult);
        CommonResponse<Object> reqResp = JSONObject.parseObject(reqResult, CommonResponse.class);
        if (!reqResp.isSuccess()) {
            logger.error("查询数据字段失败，{}", reqResp.getMsg());
            return CommonResponse.error("查询失败！");
        }
        // On success the upstream response is returned unchanged, message and data included.
        return reqResp;
    }

    @GetMapping(value = "/getFieldsByVisualId")
    public CommonResponse<Object> getFieldsByVisualId(@RequestParam Long visualId, HttpServletRequest req) throws Exception {
        // The stored visual record supplies the data type and source id, so this gives the same
        // result as /dataFields with those two values.
        VisualEntity visualEntity = visualService.selectById(visualId);
        return getFieldsByData(visualEntity.getDataType(), visualEntity.getDataSourceId(), req);
    }


}
