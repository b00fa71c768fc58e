package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.business.tender.other.vo.OtherDocumentRecordVO;
import com.lorlalio.business.tender.other.vo.OtherDocumentSellVO;
import com.lorlalio.business.tender.other.vo.OtherDocumentSupplierSellVO;
import com.lorlalio.business.tender.other.vo.OtherDocumentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 其他生产资料招标采购文件；比价采购文件/询价采购文件 服务类
 * </p>
 *
 */
public interface IOtherDocumentService extends IBaseService<OtherDocumentEntity> {

    /**
     * Declares plain Exception, so every caller must catch or rethrow it.
     */
    OtherDocumentVO publishDocument(Long id) throws Exception;

    OtherDocumentVO bidDocument(Long id);

    OtherDocumentVO queryDetail(Long id);

    /**
     * type is a boxed Integer and may arrive null, as in queryDetail1.
     */
    OtherDocumentVO queryDocDetail(Long id, Integer type);

    List<OtherDocumentSellVO> getSchemeDetail(OtherDocumentSellVO sellVO);

    OtherDocumentSupplierSellVO getSupplierSchemeDetail(Long docId, Long supplierId);

    OtherDocumentVO extendDocument(OtherDocumentRecordVO recordVO);

    OtherDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long docId, Long supplierId);

    /**
     * Declares the reflection exceptions, which callers must catch or rethrow.
     */
    OtherDocumentVO publishManyDocument(Long id) throws InvocationTargetException, IllegalAccessException;

    /**
     * Returns a raw CommonResponse with no payload type.
     */
    CommonResponse delSupplier(Long id);

    OtherDocumentVO saveManyDocument(Long id);

    OtherDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long docId, Long supplierId);

    OtherDocumentVO saveDocument(Long id);

    OtherDocumentVO queryDetailNum(Long id);

    /**
     * Works on the servlet request and uploaded file directly.
     */
    Boolean supplierPushSell(HttpServletRequest request, MultipartFile file);

    String uploadById(Long id, Long mainId);

    /**
     * The ids in idlist are Strings while id is a Long.
     */
    String deleteFileById(Long id, List<String> idlist);

    OtherDocumentSupplierSellVO getSupplierSchemeDetailDb(Long docId, Long supplierId);

    OtherDocumentVO saveOrUpdates(OtherDocumentVO documentVO);

    OtherDocumentVO queryDetail1(Long id, Integer type);

    /**
     * The Boolean is boxed inside the response, so null is possible.
     */
    CommonResponse<Boolean> checkExpertNum(Long id);
}
