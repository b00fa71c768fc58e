/*
 * Receives save callbacks from the document editing service over HTTP and turns each accepted one
 * into an attachment upload. The callback endpoint first loads a user context into the invocation
 * context, even for bodies it later rejects. It then reads and checks the JSON body and passes the
 * status code to a branch method. Statuses that report a new version send the download URL through
 * a rewrite and a prefix check, look up the existing attachment by key, and ask the attachment
 * service to upload from that URL. The reply's error field is 0 for success and -1 for any
 * rejection or exception.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("changxie")
public class ChangxieController implements Serializable {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Base address put in front of the user-context lookup path in getAuthority; the path is added
     * with no leading separator, so this value must end with one.
     */
    @Value("${common.env.base-host}") // 接口服务地址
    private String BaseHost;

    /**
     * Prefix that a rewritten download URL must start with before it is passed to the attachment
     * service; a URL on any other host is rejected.
     */
    @Value("${changxie.document-server}") // 畅写文档服务地址
    private String documentServer;

    /**
     * Used twice per save: first to look up the existing attachment by key, then to upload the new
     * version by URL.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    // 回调
    @PostMapping("/callback")
    public void callback(HttpServletRequest request, HttpServletResponse response) {
        //获取上下文信息
        getAuthority();
        // 设置响应类型和编码，确保返回 JSON
        response.setContentType("application/json;charset=UTF-8");
        response.setCharacterEncoding("UTF-8");

        // The writer is obtained before the body is read so every early return below can reply on
        // it; the charset set above has to come before this call to apply to the writer.
        try {
            PrintWriter writer = response.getWriter();
            // 读取请求体
            String requestBody = readRequestBody(request);
            if (requestBody.isEmpty()) {
                logger.error("畅写回调请求体为空");
                writer.write("{\"error\":-1}");
                return;
            }

            // 解析JSON
            JSONObject callbackData = JSONObject.parseObject(requestBody);
            // A body that parses to no object is rejected here; malformed JSON instead throws and
            // reaches the catch block, which also replies -1.
            if (callbackData == null) {
                logger.error("畅写回调JSON解析失败，请求体：{}", requestBody);
                writer.write("{\"error\":-1}");
                return;
            }

            // 提取核心参数（增加非空判断）
            String key = callbackData.getString("key");
            // Status is read as a nullable Integer so a missing field can be told apart from 0; a
            // 0 passes this check and falls to the unknown-status branch.
            Integer status = callbackData.getInteger("status");
            if (key == null || key.isEmpty()) {
                logger.error("畅写回调缺少必传参数key，请求体：{}", requestBody);
                writer.write("{\"error\":-1}");
                return;
            }
            if (status == null) {
                logger.error("畅写回调缺少必传参数status，请求体：{}", requestBody);
                writer.write("{\"error\":-1}");
                return;
            }

            logger.info("收到畅写回调 - key: {}, status: {}, 请求体: {}", key, status, requestBody);

            // 根据status处理业务，动态接收保存结果（true=成功，false=失败）
            boolean saveSuccess = handleCallbackByStatus(callbackData, key, status);

            // 严格返回畅写要求的响应：成功返0，失败返-1
            if (saveSuccess) {
                // 显式写入回调消息体字符串（确保畅写接收）
                writer.write("{\"error\":0}");
            } else {
                writer.write("{\"error\":-1}");
            }
        } catch (Exception e) {
            // Catches parse errors, a non-numeric key in Long.valueOf during saving, and
            // exceptions from the attachment service. getWriter is called again here only to send
            // the -1 reply.
            logger.error("畅写回调处理异常", e);
            // 异常时返回失败响应
            try {
                PrintWriter writer = response.getWriter();
                writer.write("{\"error\":-1}");
            } catch (IOException ioException) {
                logger.error("回调响应写入失败", ioException);
            }
        }
    }

    /**
     * 按status分支处理文档保存
     * @param callbackData 回调参数
     * @param key 文档key
     * @param status 回调状态
     * @return true=保存成功，false=保存失败
     */
    private boolean handleCallbackByStatus(JSONObject callbackData, String key, Integer status) {
        // Statuses 1 and 4 succeed without saving, 2 and 6 both download the new version, 3 and 7
        // fail, and any other value, such as 0 or 5, also fails. For example, a body with key 123,
        // status 6 and a url reaches downloadAndSaveDocument, and its result decides the reply.
        switch (status) {
            case 1: // 仅记录状态变更，无新版本
                logger.info("文档{}状态变更为打开/用户连接，无需保存", key);
                return true; // 非保存状态，直接返回成功
            case 2: // 关闭存在新版本
                return downloadAndSaveDocument(callbackData, key);
            case 3: // 关闭时保存出错
                logger.error("文档{}关闭时畅写服务器保存出错，status=3", key);
                return false;
            case 4: // 关闭但无修改
                logger.info("文档{}未修改关闭，status=4", key);
                return true;
            case 6: // 强制保存（存在新版本）
                logger.info("文档{}触发强制保存，status=6", key);
                return downloadAndSaveDocument(callbackData, key);
            case 7: // 强制保存出错
                logger.error("文档{}强制保存时畅写服务器出错，status=7", key);
                return false;
            default:
                logger.warn("文档{}收到未知status:{}，返回保存失败", key, status);
                return false;
        }
    }

    /**
     * 仅status=2/6时调用，按下载地址回传附件
     * @return true=保存成功，false=保存失败
     */
    private boolean downloadAndSaveDocument(JSONObject callbackData, String key) {
        // 校验下载地址
        String downloadUrl = callbackData.getString("url");
        // With no URL there is nothing to fetch, so status 2 or 6 without a url field is answered
        // with -1.
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            logger.error("文档{}缺少下载URL，无法保存", key);
            return false;
        }
        // 下载地址替换
        logger.info("获取下载地址------------------------------->");
        logger.info("downloadUrl-------->" + downloadUrl );
        // One fixed host and port in the URL is replaced by another, so the prefix check below
        // tests the rewritten address and not the one the callback sent.
        downloadUrl = downloadUrl.replace("203.0.113.1:2999", "203.0.113.2:10080");
        logger.info("downloadUrl-------->" + downloadUrl );
        // A plain string comparison, so scheme, host and port must match documentServer exactly as
        // it is configured.
        if (!downloadUrl.startsWith(documentServer)) {
            logger.error("文档{}的下载地址不在畅写文档服务下，无法保存", key);
            return false;
        }

        // The callback key is also the attachment id. It is looked up here and later parsed with
        // Long.valueOf, so a non-numeric key throws NumberFormatException, which the caller's
        // catch block answers with -1.
        CommonResponse<AttachmentVO> attachmentVOCommonResponse = attachmentApi.queryDetail(key);

        if (!attachmentVOCommonResponse.isSuccess() || attachmentVOCommonResponse.getData()==null){
            logger.error("通过key获取合同附件失败！原因："+attachmentVOCommonResponse.getMsg(),key);
            return false;
        }

        AttachmentVO attachmentVO = attachmentVOCommonResponse.getData();

        logger.info(JSONObject.toJSONString(attachmentVO));


        List<AttachmentVO> list = new ArrayList<>();
        // The new record keeps the key as its id and copies bill type, source and file name from
        // the existing attachment. Its file path points at the editor's download URL, so only that
        // URL is passed on and no file content.
        AttachmentVO file = new AttachmentVO();
        file.setId(Long.valueOf(key));
        file.setBillType(attachmentVO.getBillType());
        file.setSourceId(attachmentVO.getSourceId());
        file.setSourceType(attachmentVO.getSourceType());
        file.setFilePath(downloadUrl);
        file.setFileName(attachmentVO.getFileName());
        list.add(file);
        logger.info("list---------" + JSONObject.toJSONString(list));
        CommonResponse<List<AttachmentVO>> uploadResponse = attachmentApi.uploadByUrl(list);
        logger.info("传输附件结果信息----" + uploadResponse.getMsg());
        // Only the upload's success flag decides the reply; the data it returns is not inspected.
        if (uploadResponse.isSuccess()){
            logger.info(JSONObject.toJSONString(list));
            return true;
        }else {
            return false;
        }
    }

    private void uploadByUrl(AttachmentVO vo) {
        try {
            Long fileSize = 0L;
            URL url = new URL(vo.getFilePath());
            logger.info("vo.getFilePath()----------" + vo.getFilePath());
            HttpURLConnection uploadConn = null;
            uploadConn = (HttpURLConnection) url.openConnection();
            uploadConn.setRequestMethod("GET");
            uploadConn.setConnectTimeout(50000);
            uploadConn.setReadTimeout(50000);
            try (InputStream tempUploadIn = uploadConn.getInputStream();
                 BufferedInputStream tempBufferedIn = new BufferedInputStream(tempUploadIn);
                 ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = tempBufferedIn.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                byte[] fileBytes = bos.toByteArray(); // 重新创建字节数组
                logger.info("字节数组大小：{}，预期大小：{}", fileBytes.length, fileSize);
                // 验证是否读取到有效内容
                if (fileBytes.length == 0) {
                    throw new BusinessException("文件流为空");
                }
                fileSize = (long)fileBytes.length;
                logger.info(fileSize + "");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                uploadConn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 读取HttpServletRequest的原始请求体
    private String readRequestBody(HttpServletRequest request) throws IOException {
        // Lines are joined without their separators. That is harmless for JSON, where line breaks
        // are only whitespace, but would merge lines of other text formats.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        }
    }

    public void getAuthority() {
        // Looks up a user context for a fixed tenant id with a plain GET; the id is appended
        // straight onto the query string.
        String initContextUrl = BaseHost + "ejc-idm-web/user/context/getBytenantid?tenantId=" + 999999;
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        StringBuilder authtoken = new StringBuilder();
        try {
            CommonResponse userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
            // Only on success are the eight fields joined as name=value pairs separated by
            // semicolons, such as userType=...;userCode=...; a missing field is appended as the
            // text null by StringBuilder.
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = ((JSONObject) userContextResponse.getData()).getJSONObject("userContext");
                authtoken.append("userType=").append(userContext.get("userType"))
                        .append(";userCode=").append(userContext.get("userCode"))
                        .append(";orgId=").append(userContext.get("orgId"))
                        .append(";tenantid=").append(userContext.get("tenantid"))
                        .append(";token=").append(userContext.get("token"))
                        .append(";u_logints=").append(userContext.get("u_logints"))
                        .append(";u_usercode=").append(userContext.get("u_usercode"))
                        .append(";userId=").append(userContext.get("userId"));

                // 鉴权串含token，日志中不输出
                logger.info("拼接鉴权完成，userCode：" + userContext.get("userCode"));
            }
        } catch (Exception e) {
            // Any parse or cast failure, such as a response without a userContext object, is only
            // logged, so the callback carries on afterward.
            logger.error("获取调度任务上下文异常, ", e);
        }
        // Set after the try on every call that gets this far, so a failed lookup still sets the
        // attribute, just without the pairs.
        InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
    }


}
