/*
 * Proxies supplier-side contact queries and updates to a remote system through the data-push
 * service or PushUtil, using fixed openapi paths. Each endpoint serializes its input to JSON and
 * checks the transport response. It then parses the returned body as a CommonResponse and hands it
 * back, so the remote side's own success flag and message reach the caller unchanged. Two
 * endpoints identify the contact only by the current user and tenant taken from
 * InvocationInfoProxy. queryFileByFileId adds a second stage: after loading the contact record
 * remotely, it resolves a file id to a view URL, uploading the contact's files from their paths
 * when the attachment is not stored yet.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerVO;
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
@RequestMapping("matLinker")
public class MatLinkerController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * These paths are relative. The first is sent to pushHost by the data-push service, and the
     * other three are passed to PushUtil.
     */
    private final String QUERY_LINKER_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinker/queryDetailBill";

    private final String REF_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinker/refUnEnableLinkerData";

    private final String ENABLE_STATUS_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinker/updateEnableStatus";

    private final String QUERY_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinker/queryList";

    /**
     * pushHost, pushAppId and pushSecret are passed together on each
     * exchangeDataAndFilesWithUniversal call in this class.
     */
    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;

    /**
     * A view URL is this prefix with the attachment id appended directly, so the configured value
     * must already end with whatever separator the id needs.
     */
    @Value("${file.viewUrl}")
    private String fileViewUrl;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private PushUtil pushUtil;

    @RequestMapping(value = "/queryFileByFileId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> queryFileByFileId(@RequestParam Long fileId) {
        //查询当前用户的物资联系人档案
        JSONObject jsonObject = new JSONObject();
        // The request carries no contact id, only the caller's user and tenant.
        jsonObject.put("supUserId", InvocationInfoProxy.getUserid());
        jsonObject.put("supTenant", InvocationInfoProxy.getTenantid());
        Map<String, String> paramMap = new HashMap<>();
        //设置传输的业务数据
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        //参数为服务地址，业务参数，文件，appid，secret，目标系统地址
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap,
                null, pushAppId, pushSecret, pushHost);
        if (writeBackResp.isSuccess()) {
            // The transport succeeded, but its body is itself a CommonResponse. Without a type
            // reference, its data comes back as a JSONObject, so it is turned back into text and
            // parsed again as MatLinkerVO.
            CommonResponse<JSONObject> billPushResp = JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
            // A missing record becomes an error response, not an exception.
            if (billPushResp == null || billPushResp.getData() == null) {
                return CommonResponse.error("附件加载失败！");
            }
            String js = billPushResp.getData().toString();
            MatLinkerVO linker = JSONObject.parseObject(js, MatLinkerVO.class);
            String fileUrl = queryFileUrl(linker, fileId.toString());
            if (fileUrl != null) {
                return CommonResponse.success("附件加载成功", fileUrl);
            }
            return CommonResponse.error("附件加载失败！");
        } else {
            // Unlike queryDetail, a transport failure here throws instead of returning an error
            // response.
            logger.error("查询分包联系人变更档案失败，错误信息：" + writeBackResp.getMsg());
            throw new BusinessException("查询分包联系人变更档案失败");
        }
    }

    /**
     * Returns fileViewUrl plus the attachment id. The attachment is first looked up by fileId. If
     * that lookup succeeds but finds nothing, the contact's files are uploaded from
     * linker.getFilePathList with the ids from getNewFileIds, and fileId is looked up again, which
     * must now find it. For example, an empty first lookup, a successful upload and a second
     * lookup that finds attachment 17 give fileViewUrl + "17". Every failure throws a
     * BusinessException instead of returning.
     */
    public String queryFileUrl(MatLinkerVO linker, String fileId) {
        //首先在供方下查询该附件是否已经存在，若存在则直接返回，若不存在则按联系人附件地址上传后再查询
        CommonResponse<AttachmentVO> fileResp = attachmentApi.queryDetail(fileId);
        if (fileResp.isSuccess()) {
            if (fileResp.getData() != null) {
                AttachmentVO vo = fileResp.getData();
                return this.fileViewUrl + vo.getId();
            } else {
                // The upload is scoped to the current tenant and tagged with the contact's id as
                // source, plus fixed bill-type and source-type values from SupLinkerEnum.
                UploadFileForNetParam uploadFileForNetParam = new UploadFileForNetParam();
                uploadFileForNetParam.setTenantId(InvocationInfoProxy.getTenantid());
                uploadFileForNetParam.setBillType(SupLinkerEnum.物资联系人单据类型.getValue());
                uploadFileForNetParam.setSourceId(linker.getId());
                uploadFileForNetParam.setSourceType(SupLinkerEnum.资质sourceType.getValue());
                uploadFileForNetParam.setFilePathList(linker.getFilePathList());
                uploadFileForNetParam.setNewFileIds(linker.getNewFileIds());
                CommonResponse<String> stringCommonResponse = attachmentApi.uploadFileFormNet(uploadFileForNetParam);
                if (stringCommonResponse.isSuccess()) {
                    CommonResponse<AttachmentVO> fileResponse = attachmentApi.queryDetail(fileId);
                    if (fileResponse.isSuccess()) {
                        if (fileResponse.getData() != null) {
                            AttachmentVO vo = fileResponse.getData();
                            return this.fileViewUrl + vo.getId();
                        } else {
                            throw new BusinessException("查询附件为空");
                        }
                    } else {
                        throw new BusinessException("查询附件失败");
                    }
                } else {
                    throw new BusinessException("上传附件失败");
                }
            }
        }
        // Reached only when the first lookup itself reports failure.
        throw new BusinessException("查询附件失败");
    }

    /**
     * 查询当前用户的物资联系人档案
     *
     * @return 物资联系人档案
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatLinkerVO> queryDetail() {
        //查询当前用户的物资联系人档案
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supUserId", InvocationInfoProxy.getUserid());
        jsonObject.put("supTenant", InvocationInfoProxy.getTenantid());
        Map<String, String> paramMap = new HashMap<>();
        //设置传输的业务数据
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        //参数为服务地址，业务参数，文件，appid，secret，目标系统地址
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap,
                null, pushAppId, pushSecret, pushHost);
        if (writeBackResp.isSuccess()) {
            // The TypeReference keeps the generic type, so data is parsed as MatLinkerVO. The
            // remote response is returned as is, whether it reports success or not.
            CommonResponse<MatLinkerVO> response = JSON.parseObject(writeBackResp.getData(), new TypeReference<CommonResponse<MatLinkerVO>>() {
            });

            return response;
        } else {
            logger.error("查询物资联系人档案失败，错误信息：" + writeBackResp.getMsg());
            return CommonResponse.error("查询物资联系人档案失败");
        }
    }

    @RequestMapping(value = "/refUnEnableLinkerData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Page<MatLinkerVO>> refUnEnableLinkerData(@RequestParam Integer pageNumber,
                                                                   @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // All values go as strings in one JSON object, and condition, searchObject and searchText
        // may be null. pageNumber and pageSize are required request parameters, so Spring rejects
        // a request that lacks them before this code runs.
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", PushUtil.createString(pageNumber));
        params.put("pageSize", PushUtil.createString(pageSize));
        params.put("condition", condition);
        params.put("searchObject", searchObject);
        params.put("searchText", searchText);
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(REF_LIST_SERVER_URL, RequestMethod.GET, JSONObject.toJSONString(params));
        if (response.isSuccess()) {
            CommonResponse<Page<MatLinkerVO>> result = JSON.parseObject(response.getData(), new TypeReference<CommonResponse<Page<MatLinkerVO>>>() {
            });
            return result;
        } else {
            // On a transport failure the whole response is logged, and only its message is
            // returned to the caller.
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
    }

    /**
     * 修改物资联系人启用状态
     *
     * @param vo 物资联系人
     * @return 修改结果
     */
    @ResponseBody
    @PostMapping("/updateEnableStatus")
    public CommonResponse<Boolean> updateEnableStatus(@RequestBody MatLinkerVO vo) {
        // The VO is forwarded whole. This controller does not check which status is being set or
        // whether the contact exists.
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(ENABLE_STATUS_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(vo));
        if (response.isSuccess()) {
            CommonResponse<Boolean> result = JSON.parseObject(response.getData(), new TypeReference<CommonResponse<Boolean>>() {
            });
            return result;
        } else {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
    }

    /**
     * 物资联系人查询列表
     *
     * @param param 查询条件
     * @return 查询结果
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Page<MatLinkerVO>> queryList(@RequestBody QueryParam param) {
        // The QueryParam is forwarded as given, with no paging or filter defaults added here.
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(QUERY_LIST_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(param));
        if (response.isSuccess()) {
            CommonResponse<Page<MatLinkerVO>> result = JSON.parseObject(response.getData(), new TypeReference<CommonResponse<Page<MatLinkerVO>>>() {
            });
            return result;
        } else {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
    }

}
