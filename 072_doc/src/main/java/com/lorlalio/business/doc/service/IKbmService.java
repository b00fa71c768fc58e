/*
 * Service contract for KbmEntity. Most single-record operations take a Long id and return the
 * resulting KbmVO, while the scan, download, delete and move calls return nothing. Batch
 * operations take a KbmBatchVO, and queryListEs turns a map of String pairs into a KbmEsVO.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.KbmEntity;
import com.lorlalio.business.doc.vo.KbmBatchVO;
import com.lorlalio.business.doc.vo.KbmEsVO;
import com.lorlalio.business.doc.vo.KbmVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 知识库
 */
public interface IKbmService extends IBaseService<KbmEntity> {

    KbmVO saveOrUpdate(KbmVO kbmVO);

    void delete(List<Long> ids);

    KbmVO push(Long id);

    KbmVO insertOrUpdateEs(Long id);

    KbmVO back(Long id);

    KbmVO scanDetailCenter(Long id, Integer type);

    void scanFile(Long id, String fileId);

    void batchDownloadFile(KbmBatchVO kbmBatchVO);

    void downloadFile(Long id, String type);

    KbmVO uploadFile(Long id);

    KbmVO deleteFile(Long id);

    void updateColletNum(Long kbmId, boolean type);

    KbmEsVO queryListEs(Map<String, String> post);

    void batchMoveKbm(KbmBatchVO kbmBatchVO);

    List<KbmEntity> queryNotEmbeddingList();
}
