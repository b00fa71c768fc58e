package com.lorlalio.business.zdssupbusiness.common.utils;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import feign.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Calls to the construction side's platform (projectHost, with the suppliers' side's appid and secret), and the files
 * that a bill of the suppliers' side takes over from it.
 */
@Component
public class PushUtil {

    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /** Sends the JSON body to the platform's path url; the answer's data is the platform's own answer (JSON). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> CommonResponse<T> exchangeDataWithUniversal(String url, RequestMethod method, String json) {
        return (CommonResponse) systemDataPushService.exchangeDataWithUniversal(url, method, json, pushAppId, pushSecret, pushHost);
    }

    /** Stores the file fileId again under the bill (billType, billId) in slot sourceType; the new file's id. */
    public Long uploadFileFormNet(String billType, Long billId, String sourceType, Long fileId) {
        byte[] content;
        try (Response response = attachmentApi.downloadFileById(fileId)) {
            if (response.status() != 200) {
                throw new BusinessException("附件不存在：" + fileId);
            }
            try (InputStream in = response.body().asInputStream()) {
                content = IOUtils.toByteArray(in);
            }
        } catch (IOException e) {
            throw new BusinessException("附件读取失败：" + fileId);
        }
        AttachmentRequestVO request = new AttachmentRequestVO();
        request.setBillType(billType);
        request.setSourceId(String.valueOf(billId));
        request.setSourceType(sourceType);
        request.setFileList(Collections.singletonList("data:application/octet-stream;base64," + Base64.getEncoder().encodeToString(content)));
        CommonResponse<List<AttachmentVO>> saved = attachmentApi.uploadForBase64(request);
        if (!saved.isSuccess() || saved.getData().isEmpty()) {
            throw new BusinessException("附件转存失败：" + saved.getMsg());
        }
        return saved.getData().get(0).getId();
    }

    /** Stores each of the files again under the bill (billType, billId) in slot sourceType. */
    public void uploadFileFormNet(List<AttachmentVO> fileList, String billType, Long billId, String sourceType) {
        if (fileList != null) {
            fileList.forEach(file -> uploadFileFormNet(billType, billId, sourceType, file.getId()));
        }
    }

    /** The number as text, "" for none. */
    public static String createString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The text without its brackets (both the ASCII and the full-width ones). */
    public static String clearBracket(String value) {
        return value == null ? null : value.replaceAll("[()（）]", "");
    }
}
