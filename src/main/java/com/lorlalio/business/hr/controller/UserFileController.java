/*
 * Serves two POST endpoints that move stored binary content between the attachment service, the
 * mapper and the HTTP response. fileExport looks up file records by user code and streams the
 * first record's bytes straight into the servlet response. fileUpload lists attachments for a
 * fixed source id, downloads each one through the attachment API and inserts its bytes as a new
 * record with fixed field values. Both endpoints return void, so the response body is whatever
 * fileExport writes, and nothing for fileUpload.
 */
package com.lorlalio.business.hr.controller;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.hr.bean.UserFileEntity;
import com.lorlalio.business.hr.mapper.UserFileMapper;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import feign.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.util.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("hrUserFile/")
public class UserFileController  implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private UserFileMapper mapper;

    @Autowired
    private IAttachmentApi attachmentApi;

    @RequestMapping(value = "/fileExport", method = RequestMethod.POST)
    @ResponseBody
    public void fileExport(HttpServletResponse response, String userCode) {
        List<UserFileEntity> fileList = mapper.getFileList(userCode);
        // When no records match, nothing is written and the response body stays empty; when
        // several match, only the first is used.
        if(CollectionUtils.isNotEmpty(fileList)){

            UserFileEntity userFileEntity = fileList.get(0);
            ServletOutputStream outputStream = null;
            try {
                outputStream = response.getOutputStream();
                // The bytes go out as they are, with no content type or other header set here.
                outputStream.write(userFileEntity.getOle());
            } catch (IOException e) {
                // The checked IOException is rethrown unchecked, which ends the request with an
                // error rather than a partial silent success.
                throw new RuntimeException(e);
            }
        }
    }

    @RequestMapping(value = "/fileUpload", method = RequestMethod.POST)
    @ResponseBody
    public void fileUpload() {
        CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(1060873068345397317L, null,null,null);
        // If the listing call reports failure, the method returns without inserting anything.
        if(listCommonResponse.isSuccess()){
            List<AttachmentVO> attachmentVOS = listCommonResponse.getData();
            if(CollectionUtils.isNotEmpty(attachmentVOS)){
                for(AttachmentVO attachmentVO:attachmentVOS){
                    Response response = attachmentApi.downloadFileById(attachmentVO.getId());
                    try {
                        InputStream inputStream = response.body().asInputStream();
                        // The whole attachment is read into memory before the insert.
                        byte[] bytes = IOUtils.toByteArray(inputStream);
                        UserFileEntity userFileEntity = new UserFileEntity();
                        userFileEntity.setUserCode("00009139");
                        userFileEntity.setUserNum(2);
                        userFileEntity.setTitle("测试");
                        userFileEntity.setOle(bytes);
                        userFileEntity.setFlag("0");
                        userFileEntity.setState("3");
                        userFileEntity.setExt(".jpg");
                        userFileEntity.setCreateUserName("testuser");
                        // Every attachment produces its own record with identical metadata,
                        // differing only in the stored bytes.
                        mapper.insterFile(userFileEntity, "UsrA00");
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    } finally {
                        // Closing here releases each downloaded response whether the read and
                        // insert succeeded or threw.
                        response.close();
                    }
                }
            }

        }

    }
}
