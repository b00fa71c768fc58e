/*
 * Forwards the current user's contact queries and status changes to a remote supplier platform and
 * adapts its replies. Each call sends JSON to one of the fixed openapi paths, either through
 * systemDataPushService with the configured host, app id and secret, or through pushUtil. The
 * outer response reports transport success, and its data holds the remote CommonResponse as JSON,
 * which is parsed and returned. queryFileByFileId first fetches the current user's contact record
 * remotely, then queryFileUrl resolves a local attachment view URL, uploading the contact's files
 * from their paths when the attachment is not found.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.UploadFileForNetParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("linker")
public class LinkerController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Remote openapi paths, sent either against the configured project host or through pushUtil.
     */
    private final String QUERY_LINKER_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/linker/queryDetailBill";
    private final String REF_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/linker/refUnEnableLinkerData";
    private final String ENABLE_STATUS_SERVER_URL = "/ejc-zdssupplier-web/openapi/linker/updateEnableStatus";
    private final String QUERY_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/linker/queryList";
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Value("${systemId}")
    private String systemId;
    @Value("${file.viewUrl}")
    private String fileViewUrl;
    @Value("${file.batchdownflow}")
    private String batchdownflow;

    /**
     * Host, app id and secret passed to each systemDataPushService exchange in this class.
     */
    @Value("${projectHost}")
    private String pushHost;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;

    @Autowired
    private PushUtil pushUtil;
    @Autowired
    private IAttachmentApi attachmentApi;

    @RequestMapping(value = "/queryFileByFileId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> queryFileByFileId(@RequestParam Long fileId) {

        // The remote side finds the contact by the caller's user id and tenant id from the
        // invocation context, sent as a JSON string in the transData field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supUserId", InvocationInfoProxy.getUserid());
        jsonObject.put("supTenant", InvocationInfoProxy.getTenantid());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        //调用接口从供方获取联系人详情数据
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap, null, pushAppId, pushSecret, pushHost);
        if (writeBackResp.isSuccess()) {
            // Parsed with the raw CommonResponse class, so data arrives as a generic JSON object.
            // It is turned back into text and parsed again as LinkerVO.
            CommonResponse<JSONObject> billPushResp = JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
            // A null wrapper, a remote failure and an empty data field all lead to the same error
            // response.
            if (billPushResp == null || !billPushResp.isSuccess() || billPushResp.getData() == null) {
                logger.error("查询分包联系人变更档案失败，错误信息：" + JSONObject.toJSONString(billPushResp));
                return CommonResponse.error("查询分包联系人变更档案失败");
            }
            String js = billPushResp.getData().toString();
            LinkerVO linker = JSONObject.parseObject(js, LinkerVO.class);
            // The requested file id is looked up as given. The contact record matters only if the
            // attachment has to be uploaded first.
            String fileUrl = queryFileUrl(linker, fileId.toString());
            if (fileUrl != null) {
                return CommonResponse.success("附件加载成功", fileUrl);
            } else {
                return CommonResponse.error("附件加载失败！");
            }

        } else {
            // A transport failure here throws a BusinessException instead of returning an error
            // response.
            logger.error("查询分包联系人变更档案失败，错误信息：" + writeBackResp.getMsg());
            throw new BusinessException("查询分包联系人变更档案失败");
        }

    }

    /**
     * Returns fileViewUrl followed by the attachment id. If the first lookup fails it returns
     * null, which the caller turns into an error response. If that lookup succeeds with no data,
     * the contact's files are uploaded and the id is looked up again, and any failure after that
     * point throws.
     */
    public String queryFileUrl(LinkerVO linker, String fileId) {

        CommonResponse<AttachmentVO> fileResp = attachmentApi.queryDetail(fileId);
        if (!fileResp.isSuccess()) {
            logger.error("查询附件失败：{}", JSONObject.toJSONString(fileResp));
            return null;
        }
        if (fileResp.getData() != null) {
            AttachmentVO vo = fileResp.getData();
            return fileViewUrl + vo.getId();
        }

        // 附件不存在时按联系人的文件路径上传后再查询
        UploadFileForNetParam uploadFileForNetParam = new UploadFileForNetParam();
        uploadFileForNetParam.setTenantId(InvocationInfoProxy.getTenantid());
        uploadFileForNetParam.setBillType(SupLinkerEnum.分包联系人单据类型.getValue());
        uploadFileForNetParam.setSourceId(linker.getId());
        uploadFileForNetParam.setSourceType(SupLinkerEnum.资质sourceType.getValue());
        uploadFileForNetParam.setFilePathList(linker.getFilePathList());
        uploadFileForNetParam.setNewFileIds(linker.getNewFileIds());

        CommonResponse<String> stringCommonResponse = attachmentApi.uploadFileFormNet(uploadFileForNetParam);
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException("上传附件失败");
        }

        // Queries the same file id again after the upload. Now an empty result throws instead of
        // returning null.
        CommonResponse<AttachmentVO> fileResponse = attachmentApi.queryDetail(fileId);
        if (!fileResponse.isSuccess()) {
            throw new BusinessException("查询附件失败");
        }
        if (fileResponse.getData() != null) {
            AttachmentVO vo = fileResponse.getData();
            return fileViewUrl + vo.getId();
        } else {
            throw new BusinessException("查询附件为空");
        }
    }

    /**
     * 查询分包配置的联系方式
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerVO> queryDetail() {


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supUserId", InvocationInfoProxy.getUserid());
        jsonObject.put("supTenant", InvocationInfoProxy.getTenantid());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        //调用接口从供方获取联系人详情数据
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap, null, pushAppId, pushSecret, pushHost);
        if (writeBackResp.isSuccess()) {
            // The remote reply is returned as it is, so its success flag and message reach the
            // caller. The type reference lets fastjson build a LinkerVO inside data.
            CommonResponse<LinkerVO> response = JSON.parseObject(writeBackResp.getData(), new TypeReference<CommonResponse<LinkerVO>>() {
            });
            return response;
        } else {
            logger.error("查询分包联系人档案失败，错误信息：" + JSONObject.toJSONString(writeBackResp));
            return CommonResponse.error("查询分包联系人档案失败");
        }
    }


    /**
     * 参照分包联系方式-列表查询
     */
    @RequestMapping(value = "/refUnEnableLinkerData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Page<LinkerVO>> refUnEnableLinkerData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                String condition, String searchObject, String searchText) {
        Map<String, String> params = new HashMap<>();
        // Paging numbers are turned into strings because the parameter map holds only strings.
        // Condition and search fields may be null and are still put in the map.
        params.put("pageNumber", PushUtil.createString(pageNumber));
        params.put("pageSize", PushUtil.createString(pageSize));
        params.put("condition", condition);
        params.put("searchObject", searchObject);
        params.put("searchText", searchText);

        // The map is serialized to JSON and sent by pushUtil as a GET exchange.
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(REF_LIST_SERVER_URL, RequestMethod.GET, JSONObject.toJSONString(params));
        if (!response.isSuccess()) {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
        CommonResponse<Page<LinkerVO>> result = JSON.parseObject(response.getData(), new TypeReference<CommonResponse<Page<LinkerVO>>>() {
        });
        return result;
    }


    /**
     * 修改分包联系人启用状态
     */
    @PostMapping("/updateEnableStatus")
    @ResponseBody
    public CommonResponse<Boolean> updateEnableStatus(@RequestBody LinkerVO vo) {

        // The whole VO is forwarded as the body, and this controller adds no checks of its own.
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(ENABLE_STATUS_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(vo));
        if (!response.isSuccess()) {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
        CommonResponse<Boolean> result = JSON.parseObject(response.getData(), new TypeReference<CommonResponse<Boolean>>() {
        });
        return result;
    }

    /**
     * 查询分包联系人列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Page<LinkerVO>> queryList(@RequestBody QueryParam param) {

        // The query parameters are forwarded unchanged as JSON, so filtering and paging happen on
        // the remote side.
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(QUERY_LIST_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(param));
        if (!response.isSuccess()) {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
        CommonResponse<Page<LinkerVO>> result = JSON.parseObject(response.getData(), new TypeReference<CommonResponse<Page<LinkerVO>>>() {
        });
        return result;
    }


}
