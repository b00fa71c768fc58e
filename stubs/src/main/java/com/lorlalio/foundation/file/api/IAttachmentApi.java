package com.lorlalio.foundation.file.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.UploadFileForNetParam;
import com.lorlalio.framework.core.response.CommonResponse;

import feign.Response;

import java.util.List;

/**
 * Stand-in for the platform's file service (the platform itself is not part of this program):
 * answered in-process from the table ejc_file_attachment, which holds each file's content. A file
 * belongs to a bill (sourceId) of a bill type, in a slot of that bill (sourceType).
 */
public interface IAttachmentApi {

    /** orderType "desc": newest first; else oldest first. Null billType or sourceType: any. */
    CommonResponse<List<AttachmentVO>> queryListBySourceId(Long sourceId, String billType, String sourceType, String orderType);

    /** As queryListBySourceId, for a caller of another tenant (the stand-in checks no tenant in either). */
    CommonResponse<List<AttachmentVO>> queryNoAuthListBySourceId(Long sourceId, String billType, String sourceType, String orderType);

    /** The files of any of the bills in param.sourceIds, of the slots in param.sourceTypeList if given. */
    CommonResponse<List<AttachmentVO>> queryAllBySourceIdList(JSONObject param);

    CommonResponse<AttachmentVO> queryDetail(String id);

    /** One attachment, as queryDetail. */
    CommonResponse<AttachmentVO> queryAttachmentDetail(Long id);

    /** A page of the attachments that the query's conditions, search text and order select. */
    CommonResponse<com.baomidou.mybatisplus.extension.plugins.pagination.Page<AttachmentVO>> queryListPage(
            com.lorlalio.framework.core.response.QueryParam param);

    /** Writes the given (non-null) fields of a file, found by its id: e.g. the bill it belongs to. */
    CommonResponse<AttachmentVO> updateFileInfo(AttachmentVO attachmentVO);

    /** The content of a file, as the file service's download answers it. */
    Response downloadFileById(Long id);

    CommonResponse<String> copyFilesFromSourceBillToTargetBill(String sourceBillId, String sourceBillType, String sourceSourceType,
                                                               String targetBillId, String targetBillType, String targetSourceType);

    /** As copyFilesFromSourceBillToTargetBill, answering the copies. */
    CommonResponse<List<AttachmentVO>> copyFromSourceBillToTargetBill(String sourceBillId, String sourceBillType, String sourceSourceType,
                                                                      String targetBillId, String targetBillType, String targetSourceType);

    /**
     * As copyFilesFromSourceBillToTargetBill (a null source type: files of every source type), but a null target
     * source type keeps each file's own; the stand-in always copies all files (copyAll is not read).
     */
    CommonResponse<String> copyFiles(String sourceBillId, String sourceBillType, String sourceSourceType,
                                     String targetBillId, String targetBillType, String targetSourceType, boolean copyAll);

    /** Binds the files of the ids to the bill sourceId, so that they are read back with it. */
    CommonResponse<String> updateAttachRef(Long sourceId, List<Long> attachIds);

    /** ids: file ids joined by commas. */
    CommonResponse<String> delete(String ids);

    CommonResponse<String> deleteFileByParam(Long sourceId, String billType, String sourceType);

    /** Stores each base64 file of the request as a file of its bill and slot. */
    CommonResponse<List<AttachmentVO>> uploadForBase64(AttachmentRequestVO request);

    /** Records files already stored elsewhere (their paths) for their bills. */
    CommonResponse<List<AttachmentVO>> insertBatch(List<AttachmentVO> attachments);

    /** The files of the ids. */
    CommonResponse<List<AttachmentVO>> queryAllByIds(List<Long> ids);

    /** Stores the file at each VO's filePath (a URL) as the new content of the attachment with the VO's id. */
    CommonResponse<List<AttachmentVO>> uploadByUrl(List<AttachmentVO> files);

    /** Stores the files at the param's addresses as files of its bill, each under the id given for it. */
    CommonResponse<String> uploadFileFormNet(UploadFileForNetParam param);

    /** A copy of the stored file under the target bill and slot, its files there removed first when clearBeforeSave. */
    CommonResponse<AttachmentVO> copyFile(String sourceFileId, String targetSourceId, String targetBillType, String targetSourceType,
                                          boolean clearBeforeSave);

    /** Stores each file whose content is given in base64 (streamStr) under its bill and slot. */
    CommonResponse<List<AttachmentVO>> uploadByStream(List<AttachmentVO> files);

    /**
     * A new file for each stored file given (same content, name and size), bound to the bill and slot
     * given, or, where those are null, to each file's own.
     */
    CommonResponse<List<AttachmentVO>> copyFileInfoBatch(List<AttachmentVO> files, Long sourceId, String billType, String sourceType);

    /**
     * For each PDF file of the bills in param.sourceIds (comma separated), an image file of each of its pages
     * (named after the PDF, bound to the same bill and slot; made once); answers the files of those bills.
     */
    CommonResponse<List<AttachmentVO>> pdfFileToImg(JSONObject param);
}
