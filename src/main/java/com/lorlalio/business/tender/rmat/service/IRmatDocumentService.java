/*
 * Service contract for RmatDocumentEntity that adds operations around a document's life: save,
 * publish, extend, detail queries and supplier scheme detail lookups. Most of these return
 * RmatDocumentVO or RmatDocumentSupplierSellVO. It also declares file handling through a servlet
 * request and multipart upload, a file upload and delete by id, supplier removal, an expert-number
 * check and save-or-update.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentRecordVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSupplierSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IRmatDocumentService extends IBaseService<RmatDocumentEntity> {




    /**
     * Declares a broad throws Exception, while publishManyDocument declares only the two
     * reflection exceptions.
     */
    RmatDocumentVO publishDocument(Long id) throws Exception;

    RmatDocumentVO bidDocument(Long id);

    RmatDocumentVO queryDetail(Long id);

    RmatDocumentVO queryDocDetail(Long documentVO ,Integer state);

    List<RmatDocumentSellVO> getSchemeDetail(RmatDocumentSellVO documentSellVO);

    RmatDocumentSupplierSellVO getSupplierSchemeDetail(Long documentId,Long supplierId);
    /**
     * This method, getSupplierSchemeDetailTalk below and getSupplierSchemeDetailDb share the
     * signature of getSupplierSchemeDetail, so callers choose among them only by name.
     */
    RmatDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long documentId, Long supplierId);
    RmatDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long documentId, Long supplierId);
    RmatDocumentVO extendDocument(RmatDocumentRecordVO recordVo);


    RmatDocumentVO publishManyDocument(Long id) throws InvocationTargetException, IllegalAccessException;

    CommonResponse delSupplier(Long supplierId);

    RmatDocumentVO saveManyDocument(Long documentId);

    RmatDocumentVO saveDocument(Long documentId);

    RmatDocumentVO queryDetailNum(Long id);

    /**
     * Takes the raw servlet request alongside the multipart file and returns a Boolean wrapper.
     */
    Boolean supplierPushSell(HttpServletRequest request,MultipartFile file);

    String uploadById(Long id,Long fileId);

    /**
     * Takes a list of file path strings for one record id and returns a String.
     */
    String deleteFileById(Long id,List<String> filePath);

    RmatDocumentSupplierSellVO getSupplierSchemeDetailDb(Long documentId, Long supplierId);

    RmatDocumentVO queryDetail1(Long documentId,Integer type);

    /**
     * The Boolean comes wrapped in CommonResponse, unlike supplierPushSell, which returns a bare
     * Boolean.
     */
    CommonResponse<Boolean> checkExpertNum(Long id);

    public RmatDocumentVO saveOrUpdates(RmatDocumentVO documentVO);

}
