/*
 * Serves three endpoints under "matSupplier", all of which call remote services on projectHost or
 * through the data-push service. queryFileByFileId turns a file id into a view URL. queryFileUrl
 * looks for an attachment already stored under that source id. If there is none, it gets an access
 * token, downloads the file data, uploads it through FileUtil and returns the URL of the first
 * stored attachment. queryDetail sends the current tenant id to the remote supplier detail
 * endpoint. syncSupplierContracts posts the tenant id to the contract sync endpoint and hands back
 * the remote result.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.controller;

import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.zdssupbusiness.sup.enums.SupEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("matSupplier")
public class MatSupplierController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The path is passed to exchangeDataAndFilesWithThirdSystem together with systemId, and no
     * host is prepended here.
     */
    private final String QUERY_SUPP_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/matSupplier/queryDetailBill";

    /**
     * Appended to projectHost in syncSupplierContracts to form the full POST URL.
     */
    private final String SYNC_SUPPLIER_CONTRACTS = "/ejc-zdsmaterial-web/openapi/contract/syncSupplierContracts";

    @Value("${systemId}")
    private String systemId;

    /**
     * The view URL is this prefix concatenated directly with an attachment id, so the prefix must
     * carry any separator itself. For example, "P" and id 42 give "P42".
     */
    @Value("${file.viewUrl}")
    private String fileViewUrl;

    /**
     * The base for the token, download and contract-sync URLs built in this class.
     */
    @Value("${projectHost}")
    private String projectHost;

    /**
     * Sits between projectHost and the source id in the download URL.
     */
    @Value("${file.downUrl}")
    private String downUrl;

    /**
     * appId and secret go into the token request, either as query parameters in getAccessToken or
     * through AccessTokenUtils.
     */
    @Value("${appid}")
    private String appId;

    @Value("${secret}")
    private String secret;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 根据fileId获取对应的附件预览路径
     */
    @RequestMapping(value = "/queryFileByFileId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> queryFileByFileId(@RequestParam Long fileId){
        // The current servlet request is fetched so queryFileUrl can forward its "authority"
        // header to the upload.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        // The file id serves as the attachment source id, and the bill and source types come from
        // SupEnum.分包联系人.
        String fileUrl = queryFileUrl(fileId, SupEnum.分包联系人.getBillType(), SupEnum.分包联系人.getValues(), request);
        // Every failure path inside queryFileUrl ends in null, so they all map to the same error
        // response.
        if (fileUrl != null){
            return CommonResponse.success("附件加载成功", fileUrl);
        }else {
            return CommonResponse.error("附件加载失败！");
        }
    }

    /**
     * Returns the view URL, or null on any failure. The stored attachment list is checked first,
     * so a file already uploaded for this source id is not downloaded again.
     */
    public String queryFileUrl(Long sourceId, String billType, String sourceType, HttpServletRequest request){
        logger.info("根据附件id查询到对应附件并下载:{}",sourceId.toString());
        // 防止重复查询多次上传, 先查询一遍有没有
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(sourceId,null,null, null);
        // A failed lookup stops here without trying the download.
        if (!fileResp.isSuccess()){
            logger.error("查询附件失败：{}",JSONObject.toJSONString(fileResp));
            return null;
        }
        // When attachments already exist, only the first one's id is used to build the URL.
        if (CollectionUtils.isNotEmpty(fileResp.getData())){
            AttachmentVO vo = fileResp.getData().get(0);
            return fileViewUrl+vo.getId();
        }
        // For example, source id 7 gives projectHost + downUrl + "7".
        String url = projectHost + downUrl + sourceId;
        Map<String, String> headers = new HashMap<>();
        String downloadFileStr = null;
        try {
            // A new token is requested on every call. If that request fails, the exception lands
            // in the catch below and the method returns null.
            getAccessToken(headers);
            logger.info("根据附件址:{}", sourceId, url);
            downloadFileStr = HttpUtil.createRequest(Method.GET, url)
                    .timeout(60000)
                    .header("access_token", headers.get("access_token"))
                    .execute()
                    .body();
            logger.info("根据附件Id：{} 下载附件返回信息:{}", sourceId, downloadFileStr);
            // The reply is read as a string map, and its "data" entry must itself be JSON text
            // whose keys map to file contents.
            Map<String, String> respMap = JSONObject.parseObject(downloadFileStr,new TypeReference<Map<String,String>>(){});
            // If there is no data, the method returns null and nothing is uploaded.
            if (null == respMap.get("data")) {
                logger.error("根据附件Id下载附件为空", JSONObject.toJSONString(respMap));
                return null;
            }
            JSONObject json = JSON.parseObject(respMap.get("data"));
            Iterator keyIterator =  json.keySet().iterator();
            Map<String, InputStream> streams = new HashMap<>();
            while (keyIterator.hasNext()){
                String key = (String) keyIterator.next();
                // Each value is read as bytes through fastjson's getBytes and wrapped in an
                // in-memory stream.
                streams.put(key, new ByteArrayInputStream(json.getBytes(key)));
            }
            logger.info("根据附件Id下载附件成功:{}", JSONObject.toJSONString(respMap));
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // Each key becomes its own single-entry map stored under the same key, which is the
            // nested shape upFile takes.
            streams.keySet().stream().forEach(fileKey ->{
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, streams.get(fileKey));
                files.put(fileKey, file);
            });
            String authority = request.getHeader("authority");
            List<AttachmentVO> attachmentVOS = FileUtil.getInstance().upFile(sourceType, sourceId.toString(), billType, files, authority);
            // Only the first uploaded attachment's URL is returned. An empty or null result falls
            // through to null.
            if(CollectionUtils.isNotEmpty(attachmentVOS)){
                AttachmentVO vo = attachmentVOS.get(0);
                return fileViewUrl+vo.getId();
            }
        } catch (Exception e){
            logger.error("根据附件Id下载附件失败:{}", e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Puts the token into the caller's map under "access_token". It throws
     * GeneralSecurityException unless querysucflag parses as true, which Boolean.parseBoolean
     * accepts case-insensitively.
     */
    private void getAccessToken(Map<String, String> headers) throws GeneralSecurityException, IOException {
        String initContextUrl = projectHost + "/ejc-idm-web/auth/getAccessToken?appId="+appId +"&secret="+secret;
        String responseStr = HttpUtil.createRequest(Method.GET, initContextUrl).timeout(10000).execute().body();
        JSONObject json = JSONObject.parseObject(responseStr);
        JSONObject data = json.getJSONObject("data");
        if(Boolean.parseBoolean(data.get("querysucflag").toString())){
            String accessToken = data.get("access_token").toString();
            headers.put("access_token", accessToken);
        }else {
            throw new GeneralSecurityException("获取access_token失败：" + responseStr);
        }
    }

    /**
     * 查询分包供应商档案详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatSupplierVO> queryDetail(){
        // The tenant id is wrapped as {"tenant": id} and sent as the transData string parameter.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tenant", InvocationInfoProxy.getTenantid());
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(QUERY_SUPP_DETAIL_BILL_SERVER_URL, paramMap, systemId, null);
        if (writeBackResp.isSuccess()){
            // On transport success the payload is itself a serialized CommonResponse and is
            // returned as parsed. A remote failure inside it therefore reaches the caller
            // unchanged.
            return JSON.parseObject(writeBackResp.getData(),  new TypeReference<CommonResponse<MatSupplierVO>>(){});
        }else {
            logger.error("查询分包供应商档案失败，错误信息：" + writeBackResp.getMsg());
            return CommonResponse.error("查询分包供应商档案失败");//返回错误信息
        }
    }

    /**
     * 同步采购合同
     */
    @PostMapping("syncSupplierContracts")
    @ResponseBody
    public CommonResponse<String> syncSupplierContracts() {
        String url = projectHost + SYNC_SUPPLIER_CONTRACTS;
        String requestStr = null;
        try {
            // Here the token comes from AccessTokenUtils rather than from getAccessToken above.
            String accessToken = AccessTokenUtils.getAccessToken(projectHost, appId, secret);
            logger.info("同步采购合同 url: {}", url);
            requestStr = HttpUtil.createRequest(Method.POST, url)
                    .timeout(60000)
                    .header("access_token", accessToken)
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .body(InvocationInfoProxy.getTenantid().toString())
                    .execute()
                    .body();
            // The reply is parsed into a raw CommonResponse. A success is returned as is, and a
            // failure is replaced by a generic error.
            CommonResponse<String> response = JSONObject.parseObject(requestStr, CommonResponse.class);
            if (response.isSuccess()) {
                return response;
            } else {
                logger.error("同步供应商tenant-{}下采购合同失败：{}", InvocationInfoProxy.getTenantid().toString(), JSONObject.toJSONString(response, SerializerFeature.PrettyFormat));
                return CommonResponse.error("操作失败！");
            }
        } catch (Exception e) {
            // Any exception from getting the token, posting the request or parsing the reply ends
            // in the same generic error response.
            logger.error("同步供应商tenant-{}下采购合同异常：", InvocationInfoProxy.getTenantid().toString(), e);
            return CommonResponse.error("操作失败！");
        }
    }
}
