/*
 * Serves a GET endpoint that builds a preview payload for one bill. It resolves the bill type code
 * to a metadata id, then looks up that metadata's project and table. Next it posts to that
 * project's bill-detail service, forwarding the caller's authority header. Last, it adds the bill
 * state's description and the qrCode attribute's data format to the returned detail. Each remote
 * call is checked in order, and the first failure ends the request with an error response.
 */
package com.lorlalio.business.contractbase.pool.contractpool.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.response.BillStateEnum;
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
@RequestMapping("/contractPreview/")
public class ContractPreviewController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMdApi mdApi;
    @Autowired
    private IMdAttributeApi mdAttributeApi;

    /**
     * Prefix for the downstream URL. The project name is appended with no separator, so any slash
     * between them must come from this value or from the project name.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @GetMapping("queryDetail")
    public CommonResponse<JSONObject> queryDetail(@RequestParam Long id, @RequestParam String billType, HttpServletRequest request) throws Exception {
        JSONObject resp = new JSONObject();
        // Reads the caller's token once and forwards it unchanged. If the header is absent, the
        // value is null and null is put into the forwarded header map.
        String authority = request.getHeader("authority");
        // The bill type's metadataId is the key for the metadata lookup that follows.
        CommonResponse<BillTypeVO> billTypeVo = billTypeApi.getByCode(billType);

        if (!billTypeVo.isSuccess()) {
            logger.error("查询打印数据详情失败，获取对应单据类型【code: {}】信息失败！", billType);
            return CommonResponse.error("查询合同数据详情失败，获取对应单据类型信息失败！");
        }

        //获取元数据信息，拿到 tableName
        CommonResponse<MdReferVO> mdResp = mdApi.queryMetadataById(billTypeVo.getData().getMetadataId());
        if (!mdResp.isSuccess()) {
            logger.error("查询打印数据详情失败，根据元数据Id【{}】查询元数据信息失败！", billTypeVo.getData().getMetadataId());
            return CommonResponse.error("查询合同数据详情失败，获取对应单据元数据信息失败！");
        }
        // This metadata supplies three values used below: the project name for the URL, and the
        // table name and metadata id for the request body.
        MdReferVO mdReferVO = mdResp.getData();

        //获取单据详情
        String url = BaseHost + mdReferVO.getProjectName() + "/commonstate/queryBillDetail";
        // The URL is BaseHost + project name + "/commonstate/queryBillDetail"; for example, base
        // "h/" and project "p" give "h/p/commonstate/queryBillDetail". All three body values are
        // strings.
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("billId", id.toString());
        params.put("tableName", mdReferVO.getTableName());
        params.put("metadataId", mdReferVO.getMetadataId().toString());
        headers.put("content-type", "application/json;charset=UTF-8");
        headers.put("authority", authority);

        // 日志中不输出认证令牌
        Map<String, String> logHeaders = new HashMap<>(headers);
        // The copy lets the log show a masked token while headers still carries the real one;
        // masking headers itself would forward the mask.
        logHeaders.put("authority", "******");

        logger.info("发送请求url-{},参数-{},header-{} 获取单据详情", url, JSONObject.toJSONString(params), JSONObject.toJSONString(logHeaders));
        // Posts params as a JSON string, with both timeout arguments set to 10 * 1000 = 10000.
        String detailReqStr = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers, 10 * 1000, 10 * 1000);
        logger.info("获取单据详情结果：{}", detailReqStr);
        // Parsing into the raw CommonResponse class enforces no generic type at runtime, so the
        // concrete type of data is whatever fastjson builds.
        CommonResponse<JSONObject> detailResp = JSONObject.parseObject(detailReqStr, CommonResponse.class);
        if (!detailResp.isSuccess()) {
            logger.error("查询打印数据详情失败, 发送请求url-{},参数-{},header-{} 获取单据详情失败", url, JSONObject.toJSONString(params), JSONObject.toJSONString(logHeaders));
            return CommonResponse.error("查询打印数据详情失败, 查询单据详情失败！");
        }
        // Serializing data and parsing it again gives a JSONObject whatever the concrete type of
        // data is. The puts below change only this copy.
        resp = JSONObject.parseObject(JSONObject.toJSONString(detailResp.getData()));

        //获取字段属性信息

        CommonResponse<MdAttributeVO> attrResp = mdAttributeApi.queryAttrInfoByAttName(mdReferVO.getMetadataId(), "qrCode");
        // The qrCode attribute of the same metadata must exist and have a non-blank dataFormat. A
        // failed call, null data or a blank format each end with the same error.
        if (!attrResp.isSuccess()) {
            logger.error("查询打印数据详情失败, 根据元数据Id-{},查询字段-【qrCode】信息失败！", mdReferVO.getMetadataId().toString());
            return CommonResponse.error("查询打印数据详情失败, 获取单据属性信息失败！");
        }
        if (null == attrResp.getData() || StringUtils.isBlank(attrResp.getData().getDataFormat())) {
            logger.error("查询打印数据详情失败, 根据元数据Id-{},查询字段-【qrCode】信息失败！", mdReferVO.getMetadataId().toString());
            return CommonResponse.error("查询打印数据详情失败, 获取单据属性信息失败！");
        }

        // billState is read from the detail as an Integer and mapped to its enum description. This
        // key and dataFormat overwrite any keys of the same name that the detail already had.
        resp.put("billStateName", BillStateEnum.getEnumByStateCode(resp.getInteger("billState")).getDescription());
        resp.put("dataFormat", attrResp.getData().getDataFormat());
        return CommonResponse.success("查询成功！", resp);
    }
}
