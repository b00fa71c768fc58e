/*
 * Declares the main service contract for RentDocumentEntity records on top of IBaseService. Save,
 * publish, detail and extension steps return RentDocumentVO, and the per-supplier scheme lookups
 * return RentDocumentSupplierSellVO, keyed by a department id and a supplier id. It also covers
 * removing a supplier by relation id, a supplier upload taken from an HttpServletRequest with a
 * MultipartFile, file attachment and deletion by id, and an expert-count check. Some publish
 * methods declare checked exceptions that callers must handle.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.vo.RentDocumentRecordVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSupplierSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IRentDocumentService extends IBaseService<RentDocumentEntity> {

    /**
     * Declares the broad Exception, so any caller must catch or rethrow every checked exception
     * from publishing.
     */
    public RentDocumentVO publishDocument(Long id) throws Exception;

    RentDocumentVO bidDocument(Long id);

    RentDocumentVO queryDetail(Long id);

    RentDocumentVO queryDocDetail(Long id,Integer type);

    public List<RentDocumentSellVO> getSchemeDetail(RentDocumentSellVO entity);

    /**
     * The four supplier scheme lookups take the same departId and supplierId pair and return the
     * same RentDocumentSupplierSellVO type.
     */
    RentDocumentSupplierSellVO getSupplierSchemeDetail(Long departId,Long supplierId);

    RentDocumentVO extendDocument(RentDocumentRecordVO recordVO);

    RentDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long departId, Long supplierId);

    /**
     * Declares only the two reflection exceptions, unlike publishDocument, which declares
     * Exception.
     */
    RentDocumentVO publishManyDocument(Long id) throws InvocationTargetException, IllegalAccessException;

    CommonResponse delSupplier(Long relationId);

    RentDocumentVO saveManyDocument(Long id);

    RentDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long departId, Long supplierId);

    RentDocumentVO saveDocument(Long rentId);

    RentDocumentVO queryDetailNum(Long id);

    Boolean supplierPushSell(HttpServletRequest request, MultipartFile file);

    String uploadById(Long id, Long moduleId);

    String deleteFileById(Long id, List<String> listId);

    RentDocumentSupplierSellVO getSupplierSchemeDetailDb(Long departId, Long supplierId);

    RentDocumentVO saveOrUpdates(RentDocumentVO document);

    RentDocumentVO queryDetail1(Long id, Integer state);

    CommonResponse<Boolean> checkExpertNum(Long id);

}
