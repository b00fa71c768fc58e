package com.lorlalio.business.signaturemanage.utils;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Stores a file with the file service as an attachment of a bill.
 */
@Component
public class UploadFileCenter {

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Uploads the file as the bill's attachment of the source type; handleImg "true" lets the file
     * service make its preview. The file service is reached in the caller's name (authority) at the
     * platform's address (baseHost).
     */
    public CommonResponse<List<AttachmentVO>> uploadFile(File file, String authority, String sourceType, Long billId,
                                                         String billType, String handleImg, String baseHost) {
        AttachmentRequestVO request = new AttachmentRequestVO();
        request.setBillType(billType);
        request.setSourceId(String.valueOf(billId));
        request.setSourceType(sourceType);
        request.setHandleImg(Boolean.valueOf(handleImg));
        try {
            String name = file.getName();
            request.setFileList(Collections.singletonList("data:application/" + name.substring(name.lastIndexOf('.') + 1)
                    + ";base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()))));
        } catch (IOException e) {
            return CommonResponse.error("读取文件" + file.getName() + "失败：" + e.getMessage());
        }
        return attachmentApi.uploadForBase64(request);
    }
}
