/*
 * Document service for ProsubDocumentEntity and the widest contract here. Publish, save, extend
 * and detail methods return ProsubDocumentVO, and the supplier scheme lookups, keyed by document
 * id and supplier id, return ProsubDocumentSupplierSellVO. Two push methods take a MultipartFile,
 * and the checks return Boolean or CommonResponse<Boolean>. Two publish methods declare checked
 * exceptions that callers must handle.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentRecordVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件管理-文件信息
 */
public interface IProsubDocumentService extends IBaseService<ProsubDocumentEntity> {

    /**
     * Declares a bare Exception, so any checked exception may reach the caller.
     */
    ProsubDocumentVO publishDocument(Long id) throws Exception;

    ProsubDocumentVO bidDocument(Long id);

    ProsubDocumentVO queryDetail(Long id);

    ProsubDocumentVO queryDocDetail(Long documentId, Integer status);

    ProsubDocumentVO queryDocDetailTalk(Long documentId, Integer status);

    List<ProsubDocumentSellVO> getSchemeDetail(ProsubDocumentSellVO sellVO);

    /**
     * Four methods share the (documentId, supplierId) signature and return
     * ProsubDocumentSupplierSellVO; both arguments are Long, so a swapped order compiles without
     * error.
     */
    ProsubDocumentSupplierSellVO getSupplierSchemeDetail(Long documentId, Long supplierId);

    ProsubDocumentVO extendDocument(ProsubDocumentRecordVO entity);

    ProsubDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long documentId, Long supplierId);

    /**
     * Declares the two reflection exceptions, unlike publishDocument, which declares a bare
     * Exception.
     */
    ProsubDocumentVO publishManyDocument(Long id) throws InvocationTargetException, IllegalAccessException;

    CommonResponse delSupplier(Long id);

    ProsubDocumentVO saveManyDocument(Long id);

    ProsubDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long documentId, Long supplierId);

    ProsubDocumentVO saveDocument(Long id);

    ProsubDocumentVO queryDetailNum(Long id);

    /**
     * Takes the servlet request alongside the uploaded file, so it can only be called where an
     * HttpServletRequest exists.
     */
    Boolean supplierPushSell(HttpServletRequest req, MultipartFile file);

    String uploadById(Long id, Long documentId);

    String deleteFileById(Long id, List<String> builder);

    ProsubDocumentSupplierSellVO getSupplierSchemeDetailDb(Long documentId, Long supplierId);

    /**
     * Takes and returns a ProsubDocumentVO, whereas saveDocument and saveManyDocument take only a
     * Long id.
     */
    ProsubDocumentVO saveOrUpdate(ProsubDocumentVO documentVO);

    ProsubDocumentVO queryDetail1(Long id, Integer sign);

    CommonResponse<Boolean> checkExpertNum(Long id);

    /**
     * Takes an untyped Map where supplierPushSell takes a servlet request, so it needs no web
     * request; the compiler checks no map keys.
     */
    Boolean localPushSell(Map<String, Object> resultMap, MultipartFile file);

    CommonResponse<Boolean> synSupplier(Long id);

    /**
     * Takes supplier id, document id and material code in that order; the two Long arguments sit
     * side by side, so swapping them compiles without error.
     */
    Boolean checkDetail(Long supplierId,Long documentId,String materialCode);
}
