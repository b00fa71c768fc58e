/*
 * Keeps attachments as rows of ejc_file_attachment through the MyBatis-Plus mapper, with each
 * file's bytes in the file_content column. Queries filter on source id plus any non-blank bill and
 * source type, and sort by create_time and then id, ascending unless orderType is "desc". The copy
 * methods map a stored row to a new entity, clear its id, create time and creator code, point it
 * at the target bill, and read the bytes separately through content(), which gives an empty array
 * when the row or its content is absent. Uploads decode Base64 (after any comma of a data URL) or
 * download the file's path, insert the row and drop the bytes from what they answer. pdfFileToImg
 * renders each PDF of the given sources into 150 dpi PNG rows named after it, skips a PDF whose
 * source already holds such PNGs, and then answers queryAllBySourceIdList; values() reads ids from
 * a collection, JSON array text or comma separated text.
 */
package com.lorlalio.foundation.file.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.foundation.file.mapper.AttachmentMapper;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.UploadFileForNetParam;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import feign.Request;
import feign.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the platform's file service: files and their content in the table
 * ejc_file_attachment.
 */
@Service
public class AttachmentApiImpl implements IAttachmentApi {

    @Autowired
    private AttachmentMapper mapper;

    @Override
    public CommonResponse<List<AttachmentVO>> queryListBySourceId(Long sourceId, String billType, String sourceType, String orderType) {
        QueryWrapper<AttachmentEntity> wrapper = new QueryWrapper<AttachmentEntity>().eq("source_id", sourceId)
                .eq(StringUtils.isNotBlank(billType), "bill_type", billType)
                .eq(StringUtils.isNotBlank(sourceType), "source_type", sourceType);
        return CommonResponse.success("查询成功", query(wrapper, orderType));
    }

    @Override
    public CommonResponse<List<AttachmentVO>> queryNoAuthListBySourceId(Long sourceId, String billType, String sourceType, String orderType) {
        return queryListBySourceId(sourceId, billType, sourceType, orderType);
    }

    @Override
    public CommonResponse<List<AttachmentVO>> queryAllBySourceIdList(JSONObject param) {
        List<String> sourceIds = values(param.get("sourceIds"));
        if (sourceIds.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        List<String> sourceTypes = values(param.get("sourceTypeList"));
        QueryWrapper<AttachmentEntity> wrapper = new QueryWrapper<AttachmentEntity>()
                .in("source_id", sourceIds.stream().map(Long::valueOf).collect(Collectors.toList()))
                .in(!sourceTypes.isEmpty(), "source_type", sourceTypes);
        return CommonResponse.success("查询成功", query(wrapper, param.getString("orderType")));
    }

    @Override
    public CommonResponse<AttachmentVO> queryDetail(String id) {
        AttachmentEntity entity = StringUtils.isBlank(id) ? null : mapper.selectById(Long.valueOf(id));
        if (entity == null) {
            return CommonResponse.error("附件不存在：" + id);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, AttachmentVO.class));
    }

    @Override
    public CommonResponse<AttachmentVO> queryAttachmentDetail(Long id) {
        return queryDetail(id == null ? null : String.valueOf(id));
    }

    @Override
    public CommonResponse<com.baomidou.mybatisplus.extension.plugins.pagination.Page<AttachmentVO>> queryListPage(
            com.lorlalio.framework.core.response.QueryParam param) {
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<AttachmentEntity> page = mapper.selectPage(
                new com.baomidou.mybatisplus.extension.plugins.pagination.Page<>(param.getPageIndex(), param.getPageSize()),
                com.lorlalio.framework.skeleton.template.BaseServiceImpl.changeToQueryWrapper(param));
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<AttachmentVO> result =
                new com.baomidou.mybatisplus.extension.plugins.pagination.Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(BeanMapper.mapList(page.getRecords(), AttachmentVO.class));
        return CommonResponse.success("查询成功", result);
    }

    @Override
    public CommonResponse<AttachmentVO> updateFileInfo(AttachmentVO attachmentVO) {
        if (mapper.updateById(BeanMapper.map(attachmentVO, AttachmentEntity.class)) == 0) {
            return CommonResponse.error("附件不存在：" + attachmentVO.getId());
        }
        return queryDetail(String.valueOf(attachmentVO.getId()));
    }

    @Override
    public Response downloadFileById(Long id) {
        AttachmentEntity entity = id == null ? null : mapper.selectById(id);
        Request request = Request.create(Request.HttpMethod.GET, "/file/downloadFileById?id=" + id,
                Collections.emptyMap(), null, StandardCharsets.UTF_8, null);
        if (entity == null) {
            return Response.builder().status(404).reason("Not Found").request(request)
                    .body(("附件不存在：" + id).getBytes(StandardCharsets.UTF_8)).build();
        }
        return Response.builder().status(200).reason("OK").request(request).body(content(id)).build();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> copyFilesFromSourceBillToTargetBill(String sourceBillId, String sourceBillType, String sourceSourceType,
                                                                      String targetBillId, String targetBillType, String targetSourceType) {
        return CommonResponse.success("复制附件成功", String.valueOf(copy(sourceBillId, sourceBillType, sourceSourceType,
                targetBillId, targetBillType, targetSourceType, false).size()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<AttachmentVO>> copyFromSourceBillToTargetBill(String sourceBillId, String sourceBillType, String sourceSourceType,
                                                                             String targetBillId, String targetBillType, String targetSourceType) {
        return CommonResponse.success("复制附件成功", BeanMapper.mapList(copy(sourceBillId, sourceBillType, sourceSourceType,
                targetBillId, targetBillType, targetSourceType, false), AttachmentVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> copyFiles(String sourceBillId, String sourceBillType, String sourceSourceType,
                                            String targetBillId, String targetBillType, String targetSourceType, boolean copyAll) {
        return CommonResponse.success("复制附件成功", String.valueOf(copy(sourceBillId, sourceBillType, sourceSourceType,
                targetBillId, targetBillType, targetSourceType, targetSourceType == null).size()));
    }

    private List<AttachmentEntity> copy(String sourceBillId, String sourceBillType, String sourceSourceType,
                                        String targetBillId, String targetBillType, String targetSourceType, boolean keepSourceType) {
        List<AttachmentEntity> files = mapper.selectList(new QueryWrapper<AttachmentEntity>().eq("source_id", Long.valueOf(sourceBillId))
                .eq(StringUtils.isNotBlank(sourceBillType), "bill_type", sourceBillType)
                .eq(StringUtils.isNotBlank(sourceSourceType), "source_type", sourceSourceType));
        List<AttachmentEntity> copies = new ArrayList<>();
        for (AttachmentEntity file : files) {
            AttachmentEntity copy = BeanMapper.map(file, AttachmentEntity.class);
            copy.setId(null);
            copy.setCreateTime(null);
            copy.setCreateUserCode(null);
            copy.setSourceId(Long.valueOf(targetBillId));
            copy.setBillType(targetBillType);
            copy.setSourceType(keepSourceType ? file.getSourceType() : targetSourceType);
            copy.setFileContent(content(file.getId()));
            mapper.insert(copy);
            copies.add(copy);
        }
        return copies;
    }

    @Override
    public CommonResponse<String> updateAttachRef(Long sourceId, List<Long> attachIds) {
        if (attachIds != null && !attachIds.isEmpty()) {
            AttachmentEntity ref = new AttachmentEntity();
            ref.setSourceId(sourceId);
            mapper.update(ref, new QueryWrapper<AttachmentEntity>().in("id", attachIds));
        }
        return CommonResponse.success("关联成功");
    }

    @Override
    public CommonResponse<String> delete(String ids) {
        List<Long> idList = values(ids).stream().map(Long::valueOf).collect(Collectors.toList());
        if (!idList.isEmpty()) {
            mapper.deleteBatchIds(idList);
        }
        return CommonResponse.success("删除成功");
    }

    @Override
    public CommonResponse<String> deleteFileByParam(Long sourceId, String billType, String sourceType) {
        mapper.delete(new QueryWrapper<AttachmentEntity>().eq("source_id", sourceId)
                .eq(StringUtils.isNotBlank(billType), "bill_type", billType)
                .eq(StringUtils.isNotBlank(sourceType), "source_type", sourceType));
        return CommonResponse.success("删除成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<AttachmentVO>> uploadForBase64(AttachmentRequestVO request) {
        Long sourceId = Long.valueOf(request.getSourceId());
        if (Boolean.TRUE.equals(request.getClearBeforeSave())) {
            deleteFileByParam(sourceId, request.getBillType(), request.getSourceType());
        }
        List<AttachmentEntity> files = new ArrayList<>();
        for (String file : request.getFileList()) {
            String type = file.startsWith("data:") && file.contains(";") ? file.substring(file.indexOf('/') + 1, file.indexOf(';')) : "bin";
            AttachmentEntity entity = new AttachmentEntity();
            entity.setFileContent(Base64.getMimeDecoder().decode(file.substring(file.indexOf(',') + 1)));
            entity.setFileSize((long) entity.getFileContent().length);
            entity.setFileName(request.getSourceType() + "_" + (files.size() + 1) + "." + type);
            entity.setSourceId(sourceId);
            entity.setBillType(request.getBillType());
            entity.setSourceType(request.getSourceType());
            mapper.insert(entity);
            entity.setFileContent(null);
            files.add(entity);
        }
        return CommonResponse.success("上传成功", BeanMapper.mapList(files, AttachmentVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<AttachmentVO>> insertBatch(List<AttachmentVO> attachments) {
        List<AttachmentEntity> files = BeanMapper.mapList(attachments, AttachmentEntity.class);
        files.forEach(mapper::insert);
        return CommonResponse.success("保存成功", BeanMapper.mapList(files, AttachmentVO.class));
    }

    @Override
    public CommonResponse<List<AttachmentVO>> queryAllByIds(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        return CommonResponse.success("查询成功", query(new QueryWrapper<AttachmentEntity>().in("id", ids), null));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<AttachmentVO>> uploadByUrl(List<AttachmentVO> files) {
        List<AttachmentEntity> stored = new ArrayList<>();
        for (AttachmentVO file : files) {
            byte[] content;
            try {
                content = cn.hutool.http.HttpUtil.downloadBytes(file.getFilePath());
            } catch (RuntimeException e) {
                return CommonResponse.error("下载文件失败：" + file.getFilePath());
            }
            AttachmentEntity entity = BeanMapper.map(file, AttachmentEntity.class);
            entity.setFilePath(null);
            entity.setFileContent(content);
            entity.setFileSize((long) content.length);
            if (entity.getId() == null || mapper.updateById(entity) == 0) {
                mapper.insert(entity);
            }
            entity.setFileContent(null);
            stored.add(mapper.selectById(entity.getId()));
        }
        return CommonResponse.success("上传成功", BeanMapper.mapList(stored, AttachmentVO.class));
    }

    @Override
    public CommonResponse<String> uploadFileFormNet(UploadFileForNetParam param) {
        List<AttachmentVO> files = new ArrayList<>();
        for (int i = 0; i < param.getFilePathList().size(); i++) {
            AttachmentVO file = new AttachmentVO();
            String path = param.getFilePathList().get(i);
            file.setId(param.getNewFileIds() != null && i < param.getNewFileIds().size() ? param.getNewFileIds().get(i) : null);
            file.setFilePath(path);
            file.setFileName(path.substring(path.lastIndexOf('/') + 1));
            file.setSourceId(param.getSourceId());
            file.setBillType(param.getBillType());
            file.setSourceType(param.getSourceType());
            files.add(file);
        }
        CommonResponse<List<AttachmentVO>> stored = uploadByUrl(files);
        return stored.isSuccess() ? CommonResponse.success("上传成功", String.valueOf(files.size())) : CommonResponse.error(stored.getMsg());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<AttachmentVO> copyFile(String sourceFileId, String targetSourceId, String targetBillType, String targetSourceType,
                                                 boolean clearBeforeSave) {
        AttachmentEntity file = StringUtils.isBlank(sourceFileId) ? null : mapper.selectById(Long.valueOf(sourceFileId));
        if (file == null) {
            return CommonResponse.error("附件不存在：" + sourceFileId);
        }
        if (clearBeforeSave) {
            deleteFileByParam(Long.valueOf(targetSourceId), targetBillType, targetSourceType);
        }
        AttachmentEntity copy = BeanMapper.map(file, AttachmentEntity.class);
        copy.setId(null);
        copy.setCreateTime(null);
        copy.setCreateUserCode(null);
        copy.setSourceId(Long.valueOf(targetSourceId));
        copy.setBillType(targetBillType);
        copy.setSourceType(targetSourceType);
        copy.setFileContent(content(file.getId()));
        mapper.insert(copy);
        copy.setFileContent(null);
        return CommonResponse.success("复制成功", BeanMapper.map(copy, AttachmentVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<AttachmentVO>> uploadByStream(List<AttachmentVO> files) {
        List<AttachmentEntity> stored = new ArrayList<>();
        for (AttachmentVO file : files) {
            AttachmentEntity entity = BeanMapper.map(file, AttachmentEntity.class);
            entity.setFileContent(Base64.getMimeDecoder().decode(file.getStreamStr()));
            entity.setFileSize((long) entity.getFileContent().length);
            mapper.insert(entity);
            entity.setFileContent(null);
            stored.add(entity);
        }
        return CommonResponse.success("上传成功", BeanMapper.mapList(stored, AttachmentVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<AttachmentVO>> copyFileInfoBatch(List<AttachmentVO> files, Long sourceId, String billType, String sourceType) {
        List<AttachmentEntity> copies = new ArrayList<>();
        for (AttachmentVO file : files) {
            AttachmentEntity stored = file.getId() == null ? null : mapper.selectById(file.getId());
            if (stored == null) {
                return CommonResponse.error("附件不存在：" + file.getId());
            }
            AttachmentEntity copy = BeanMapper.map(stored, AttachmentEntity.class);
            copy.setId(null);
            copy.setCreateTime(null);
            copy.setCreateUserCode(null);
            copy.setSourceId(sourceId != null ? sourceId : file.getSourceId());
            copy.setBillType(billType != null ? billType : file.getBillType());
            copy.setSourceType(sourceType != null ? sourceType : file.getSourceType());
            copy.setFileContent(content(stored.getId()));
            mapper.insert(copy);
            copy.setFileContent(null);
            copies.add(copy);
        }
        return CommonResponse.success("复制成功", BeanMapper.mapList(copies, AttachmentVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<AttachmentVO>> pdfFileToImg(JSONObject param) {
        List<Long> sourceIds = values(param.get("sourceIds")).stream().map(Long::valueOf).collect(Collectors.toList());
        if (sourceIds.isEmpty()) {
            return CommonResponse.success("转换成功", new ArrayList<>());
        }
        List<AttachmentEntity> files = mapper.selectList(new QueryWrapper<AttachmentEntity>().in("source_id", sourceIds));
        for (AttachmentEntity pdf : files) {
            String name = pdf.getFileName();
            if (name == null || !name.toLowerCase().endsWith(".pdf")) {
                continue;
            }
            String prefix = name.substring(0, name.length() - 4) + "_";
            if (files.stream().anyMatch(f -> pdf.getSourceId().equals(f.getSourceId()) && f.getFileName() != null
                    && f.getFileName().startsWith(prefix) && f.getFileName().endsWith(".png"))) {
                continue;
            }
            try (PDDocument document = PDDocument.load(content(pdf.getId()))) {
                PDFRenderer renderer = new PDFRenderer(document);
                for (int page = 0; page < document.getNumberOfPages(); page++) {
                    ByteArrayOutputStream image = new ByteArrayOutputStream();
                    ImageIO.write(renderer.renderImageWithDPI(page, 150), "png", image);
                    AttachmentEntity entity = new AttachmentEntity();
                    entity.setFileContent(image.toByteArray());
                    entity.setFileSize((long) entity.getFileContent().length);
                    entity.setFileName(prefix + (page + 1) + ".png");
                    entity.setSourceId(pdf.getSourceId());
                    entity.setBillType(pdf.getBillType());
                    entity.setSourceType(pdf.getSourceType());
                    mapper.insert(entity);
                }
            } catch (IOException e) {
                return CommonResponse.error("PDF转图片失败：" + name);
            }
        }
        return queryAllBySourceIdList(param);
    }

    private List<AttachmentVO> query(QueryWrapper<AttachmentEntity> wrapper, String orderType) {
        boolean desc = "desc".equalsIgnoreCase(orderType);
        wrapper.orderBy(true, !desc, "create_time").orderBy(true, !desc, "id");
        return BeanMapper.mapList(mapper.selectList(wrapper), AttachmentVO.class);
    }

    private byte[] content(Long id) {
        AttachmentEntity entity = mapper.selectOne(new QueryWrapper<AttachmentEntity>().select("id", "file_content").eq("id", id));
        return entity == null || entity.getFileContent() == null ? new byte[0] : entity.getFileContent();
    }

    /** A list, a JSON array text or a comma separated text, as strings. */
    private static List<String> values(Object value) {
        Collection<?> items;
        if (value == null) {
            items = Collections.emptyList();
        } else if (value instanceof Collection) {
            items = (Collection<?>) value;
        } else if (value.toString().trim().startsWith("[")) {
            items = JSON.parseArray(value.toString());
        } else {
            items = Arrays.asList(value.toString().split(","));
        }
        return items.stream().filter(item -> item != null && StringUtils.isNotBlank(item.toString()))
                .map(item -> item.toString().trim()).collect(Collectors.toList());
    }
}
