package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.vo.SubDocumentRecordVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentSellVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentSupplierSellVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.foundation.share.vo.SubleadersVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 标段分包招标文件主表服务类
 *
 */
public interface ISubDocumentService extends IBaseService<SubDocumentEntity> {

    /**
     * Declares plain Exception, so every caller must catch or rethrow a checked Exception.
     */
    SubDocumentVO publishDocument(Long id) throws Exception;

    SubDocumentVO bidDocument(Long id);

    SubDocumentVO queryDetail(Long id);

    /**
     * searchType is a boxed Integer and picks the query variant for the same searchfgId.
     */
    SubDocumentVO queryDocDetail(Long searchfgId,Integer searchType);

    SubDocumentVO queryDocDetailTalk(Long searchfgId, Integer searchType);

    List<SubDocumentSellVO> getSchemeDetail(SubDocumentSellVO subDocumentSellVO);

    SubDocumentSupplierSellVO getSupplierSchemeDetail(Long tenderDocumentId,Long accountId);

    SubDocumentVO extendDocument(SubDocumentRecordVO subDocumentRecordVO);

    SubDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long userId,Long planId);

    /**
     * Declares the checked reflection exceptions InvocationTargetException and
     * IllegalAccessException, which callers must handle.
     */
    SubDocumentVO publishManyDocument(Long id) throws InvocationTargetException, IllegalAccessException;

    /**
     * Returns a raw CommonResponse with no type argument.
     */
    CommonResponse delSupplier(Long id);

    SubDocumentVO saveManyDocument(Long id);

    SubDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long userId,Long planId);

    SubDocumentVO saveDocument(Long searchfgId);

    SubDocumentVO queryDetailNum(Long id);

    /**
     * Reads its input from the servlet request plus an uploaded file.
     */
    Boolean supplierPushSell(HttpServletRequest request, MultipartFile file);

    String uploadById(Long searchlgId,Long documentSellId);

    /**
     * Removes several files under one searchfgId in one call.
     */
    String deleteFileById(Long searchfgId, List<String> fileIds);

    SubDocumentSupplierSellVO getSupplierSchemeDetailDb(Long tenderDocumentId,Long accountId);

    SubDocumentVO saveOrUpdate(SubDocumentVO subDocumentVo);

    SubDocumentVO queryDetail1(Long planid,Integer type);

    CommonResponse<Boolean> checkExpertNum(Long id);

    /**
     * Gives the same Boolean result as supplierPushSell, but takes a Map instead of a servlet
     * request.
     */
    Boolean localPushSell(Map<String,Object> data, MultipartFile file);

    CommonResponse<Boolean> synSupplier(Long id);

    /**
     * urlPrefix is passed in by the caller together with the candidate and record ids.
     */
    CommonResponse<Boolean> synLeader(Long candidateId, String urlPrefix,Long id);

    CommonResponse<List<SubleadersVO>> getLeaderSupplier(Long plan, String code);

    Boolean checkDetail(Long planId, Long isAuditTable,String source);
}
