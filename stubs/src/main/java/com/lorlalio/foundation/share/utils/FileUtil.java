package com.lorlalio.foundation.share.utils;

import cn.hutool.core.io.IoUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.foundation.file.mapper.AttachmentMapper;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Stand-in for the platform's file helper (share centre): files of the file service stand-in
 * (ejc_file_attachment) read as streams, and the files of a multipart request stored as files of a
 * bill.
 */
@Component
public class FileUtil {

    private static FileUtil instance;

    @Autowired
    private AttachmentMapper mapper;

    @Value("${common.env.feign-client-url}")
    private String baseHost;

    @PostConstruct
    void init() {
        instance = this;
    }

    public static FileUtil getInstance() {
        return instance;
    }

    /** The address of the file service: the stand-in answers in this program. */
    public String getBaseHost() {
        return baseHost;
    }

    /**
     * The content of the files, by file name (a later file of the same name replaces an earlier
     * one); the stand-in reads every file whole, whatever inMemory says.
     */
    public Map<String, InputStream> batchDownFileFlow(List<Long> fileIds, boolean inMemory) {
        Map<String, InputStream> files = new LinkedHashMap<>();
        for (Long id : fileIds) {
            AttachmentEntity file = mapper.selectOne(new QueryWrapper<AttachmentEntity>().select("id", "file_name", "file_content").eq("id", id));
            if (file != null) {
                byte[] content = file.getFileContent() == null ? new byte[0] : file.getFileContent();
                files.put(file.getFileName(), new ByteArrayInputStream(content));
            }
        }
        return files;
    }

    /**
     * Stores each file of the request as a file of the bill sourceId (none: a file of no bill yet) of billType, in the slot
     * (sourceType) that nameSourceTypeMap gives for its name; answers the new file ids by slot.
     * authority, the caller's token, is not needed by the stand-in.
     */
    public Map<String, List<Long>> handleReqFile(MultipartHttpServletRequest request, Map<String, String> nameSourceTypeMap,
                                                 String billType, String authority, String sourceId) {
        Map<String, List<Long>> ids = new HashMap<>();
        for (MultipartFile part : request.getFileMap().values()) {
            String sourceType = nameSourceTypeMap == null ? null : nameSourceTypeMap.get(part.getOriginalFilename());
            AttachmentEntity file = new AttachmentEntity();
            try {
                file.setFileContent(part.getBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            file.setFileName(part.getOriginalFilename());
            file.setFileSize(part.getSize());
            file.setSourceId(sourceId == null ? null : Long.valueOf(sourceId));
            file.setBillType(billType);
            file.setSourceType(sourceType);
            mapper.insert(file);
            ids.computeIfAbsent(sourceType, k -> new ArrayList<>()).add(file.getId());
        }
        return ids;
    }

    /**
     * Stores each stream of files (by key, then file name) as a file of the bill sourceId of billType in the
     * slot sourceType; answers the stored files. authority is not needed by the stand-in.
     */
    public List<AttachmentVO> upFile(String sourceType, String sourceId, String billType, Map<String, Map<String, InputStream>> files,
                                     String authority) {
        List<AttachmentVO> stored = new ArrayList<>();
        for (Map<String, InputStream> named : files.values()) {
            for (Map.Entry<String, InputStream> stream : named.entrySet()) {
                AttachmentEntity file = new AttachmentEntity();
                file.setFileContent(IoUtil.readBytes(stream.getValue()));
                file.setFileName(stream.getKey());
                file.setFileSize((long) file.getFileContent().length);
                file.setSourceId(Long.valueOf(sourceId));
                file.setBillType(billType);
                file.setSourceType(sourceType);
                mapper.insert(file);
                file.setFileContent(null);
                stored.add(BeanMapper.map(file, AttachmentVO.class));
            }
        }
        return stored;
    }
}
