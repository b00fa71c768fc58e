/*
 * Service contract for tender documents stored as EquipmentDocumentEntity, built on IBaseService.
 * It groups saving and publishing, detail queries in several variants, and per-supplier scheme
 * views keyed by scheme and sell ids. It also covers supplier removal, file upload and deletion,
 * and an expert-count check. Most methods take a Long id and return an EquipmentDocumentVO or
 * EquipmentDocumentSupplierSellVO. Only publishDocument and publishManyDocument declare checked
 * exceptions.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentRecordVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSellVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSupplierSellVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IEquipmentDocumentService extends IBaseService<EquipmentDocumentEntity> {

    /**
     * Declares a bare Exception, so any caller must catch or rethrow Exception itself.
     */
    EquipmentDocumentVO publishDocument(Long id) throws Exception;

    EquipmentDocumentVO bidDocument(Long id);

    EquipmentDocumentVO queryDetail(Long id);

    /**
     * queryDetail1 and queryDocDetail both take an Integer type alongside the id, unlike
     * queryDetail, which takes the id alone.
     */
    EquipmentDocumentVO queryDetail1(Long id, Integer type);

    EquipmentDocumentVO queryDocDetail(Long id, Integer type);

    List<EquipmentDocumentSellVO> getSchemeDetail(EquipmentDocumentSellVO sellVO);

    EquipmentDocumentSupplierSellVO getSupplierSchemeDetail(Long sellId, Long supplierId);

    EquipmentDocumentVO extendDocument(EquipmentDocumentRecordVO vo);

    EquipmentDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long documentSchemeId, Long sellId);

    EquipmentDocumentVO publishManyDocument(Long id) throws InvocationTargetException, IllegalAccessException;

    CommonResponse delSupplier(Long supplierId);

    EquipmentDocumentVO saveManyDocument(Long id);

    EquipmentDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long documentSchemeId, Long sellId);

    EquipmentDocumentVO saveDocument(Long id);

    EquipmentDocumentVO queryDetailNum(Long documentId);

    /**
     * Takes the raw HttpServletRequest and a Spring MultipartFile, so this method can only be
     * called with a web request in hand.
     */
    Boolean supplierPushSell(HttpServletRequest request, MultipartFile file);

    /**
     * The file argument here is a single Long, while deleteFileById takes its file ids as Strings.
     */
    String uploadById(Long id, Long file);

    String deleteFileById(Long id, List<String> fileIds);

    EquipmentDocumentSupplierSellVO getSupplierSchemeDetailDb(Long documentSchemeId, Long sellId);

    EquipmentDocumentVO saveOrUpdates(EquipmentDocumentVO documentVO);

    /**
     * Wraps its Boolean in a CommonResponse, unlike supplierPushSell, which returns Boolean
     * directly.
     */
    CommonResponse<Boolean> checkExpertNum(Long documentId);
}
