package com.lorlalio.business.zdsmaterial.util;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import feign.Response;
import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Files of a bill that the suppliers' side synced: each file is fetched from the file service and stored again for this bill.
 */
@Component
public class PushFileUtil {

    @Autowired
    private IAttachmentApi attachmentApi;

    /** Stores the file fileId again under the bill (billType, sourceId) in slot sourceType; the new file's id. */
    public Long uploadFileFormNet(String billType, Long sourceId, String sourceType, Long fileId) {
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
        request.setSourceId(String.valueOf(sourceId));
        request.setSourceType(sourceType);
        request.setFileList(Collections.singletonList("data:application/octet-stream;base64," + Base64.getEncoder().encodeToString(content)));
        CommonResponse<List<AttachmentVO>> saved = attachmentApi.uploadForBase64(request);
        if (!saved.isSuccess() || saved.getData().isEmpty()) {
            throw new BusinessException("附件转存失败：" + saved.getMsg());
        }
        return saved.getData().get(0).getId();
    }
}
