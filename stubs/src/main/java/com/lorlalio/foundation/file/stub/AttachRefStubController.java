package com.lorlalio.foundation.file.stub;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the file service's HTTP upload of files by their addresses (ejc-file-web, not part
 * of this program) that the tender purchase requirements call: handed to the file stand-in
 * (IAttachmentApi uploadByUrl), which stores each file under its bill.
 */
@RestController
public class AttachRefStubController {

    @Autowired
    private IAttachmentApi attachmentApi;

    @PostMapping("/api/attachref/uploadByUrl")
    public CommonResponse<List<AttachmentVO>> uploadByUrl(@RequestBody List<AttachmentVO> files) {
        return attachmentApi.uploadByUrl(files);
    }
}
