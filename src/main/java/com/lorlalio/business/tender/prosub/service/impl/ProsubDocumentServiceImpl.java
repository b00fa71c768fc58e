package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentMapper;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentSupplierMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentRecordVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * The professional subcontract tender document. The methods that no built job calls (the
 * document controller's publishing, bid opening, quotation and file jobs) refuse.
 */
@Service("prosubDocumentService")
public class ProsubDocumentServiceImpl extends BaseServiceImpl<ProsubDocumentMapper, ProsubDocumentEntity> implements IProsubDocumentService {

    @Autowired
    private ProsubDocumentSupplierMapper documentSupplierMapper;

    /**
     * The document with its bidders, one row a supplier.
     */
    @Override
    public ProsubDocumentVO queryDetail(Long id) {
        ProsubDocumentVO vo = BeanMapper.map(super.selectById(id), ProsubDocumentVO.class);
        vo.setSubDocumentSupplierList(BeanMapper.mapList(documentSupplierMapper.selectProsubSupplierList(id), ProsubDocumentSupplierVO.class));
        return vo;
    }

    @Override
    public ProsubDocumentVO publishDocument(Long id) throws Exception {
        throw new UnsupportedOperationException("publishDocument");
    }

    @Override
    public ProsubDocumentVO bidDocument(Long id) {
        throw new UnsupportedOperationException("bidDocument");
    }

    @Override
    public ProsubDocumentVO queryDocDetail(Long documentId, Integer status) {
        throw new UnsupportedOperationException("queryDocDetail");
    }

    @Override
    public ProsubDocumentVO queryDocDetailTalk(Long documentId, Integer status) {
        throw new UnsupportedOperationException("queryDocDetailTalk");
    }

    @Override
    public List<ProsubDocumentSellVO> getSchemeDetail(ProsubDocumentSellVO sellVO) {
        throw new UnsupportedOperationException("getSchemeDetail");
    }

    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeDetail(Long documentId, Long supplierId) {
        throw new UnsupportedOperationException("getSupplierSchemeDetail");
    }

    @Override
    public ProsubDocumentVO extendDocument(ProsubDocumentRecordVO entity) {
        throw new UnsupportedOperationException("extendDocument");
    }

    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long documentId, Long supplierId) {
        throw new UnsupportedOperationException("getSupplierSchemeTalkDetail");
    }

    @Override
    public ProsubDocumentVO publishManyDocument(Long id) throws InvocationTargetException, IllegalAccessException {
        throw new UnsupportedOperationException("publishManyDocument");
    }

    @Override
    public CommonResponse delSupplier(Long id) {
        throw new UnsupportedOperationException("delSupplier");
    }

    @Override
    public ProsubDocumentVO saveManyDocument(Long id) {
        throw new UnsupportedOperationException("saveManyDocument");
    }

    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long documentId, Long supplierId) {
        throw new UnsupportedOperationException("getSupplierSchemeDetailTalk");
    }

    @Override
    public ProsubDocumentVO saveDocument(Long id) {
        throw new UnsupportedOperationException("saveDocument");
    }

    @Override
    public ProsubDocumentVO queryDetailNum(Long id) {
        throw new UnsupportedOperationException("queryDetailNum");
    }

    @Override
    public Boolean supplierPushSell(HttpServletRequest req, MultipartFile file) {
        throw new UnsupportedOperationException("supplierPushSell");
    }

    @Override
    public String uploadById(Long id, Long documentId) {
        throw new UnsupportedOperationException("uploadById");
    }

    @Override
    public String deleteFileById(Long id, List<String> builder) {
        throw new UnsupportedOperationException("deleteFileById");
    }

    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeDetailDb(Long documentId, Long supplierId) {
        throw new UnsupportedOperationException("getSupplierSchemeDetailDb");
    }

    @Override
    public ProsubDocumentVO saveOrUpdate(ProsubDocumentVO documentVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public ProsubDocumentVO queryDetail1(Long id, Integer sign) {
        throw new UnsupportedOperationException("queryDetail1");
    }

    @Override
    public CommonResponse<Boolean> checkExpertNum(Long id) {
        throw new UnsupportedOperationException("checkExpertNum");
    }

    @Override
    public Boolean localPushSell(Map<String, Object> resultMap, MultipartFile file) {
        throw new UnsupportedOperationException("localPushSell");
    }

    @Override
    public CommonResponse<Boolean> synSupplier(Long id) {
        throw new UnsupportedOperationException("synSupplier");
    }

    @Override
    public Boolean checkDetail(Long supplierId,Long documentId,String materialCode) {
        throw new UnsupportedOperationException("checkDetail");
    }
}
