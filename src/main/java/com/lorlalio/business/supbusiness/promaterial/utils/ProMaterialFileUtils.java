package com.lorlalio.business.supbusiness.promaterial.utils;

import com.lorlalio.foundation.share.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Keeps the file that the construction side pushes with a bill as a file of that bill.
 */
public class ProMaterialFileUtils {

    private ProMaterialFileUtils() {
    }

    /**
     * Stores the files of the multipart request as files of the bill sourceId of billType, the file
     * given in the slot sourceType, through the file service at baseHost; answers their ids.
     */
    public static List<Long> upFile(String sourceType, String sourceId, String billType, MultipartFile file,
                                    HttpServletRequest request, Logger logger, String baseHost) {
        logger.info("上传文件：{}，单据：{}，文件服务：{}", file.getOriginalFilename(), sourceId, baseHost);
        Map<String, List<Long>> ids = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request,
                Collections.singletonMap(file.getOriginalFilename(), sourceType), billType, request.getHeader("authority"), sourceId);
        List<Long> attachIds = new ArrayList<>();
        ids.values().forEach(attachIds::addAll);
        return attachIds;
    }
}
