package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentService;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentRecordVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSupplierSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 物资加工招标文件. The build reaches it only through the base reads and updates (the deadline records); the
 * document workflow below is called from RmatDocumentController alone, which stays in the part folder, so it throws.
 */
@Service("rmatDocumentService")
public class RmatDocumentServiceImpl extends BaseServiceImpl<RmatDocumentMapper, RmatDocumentEntity> implements IRmatDocumentService {

    private static UnsupportedOperationException notInBuild() {
        return new UnsupportedOperationException("RmatDocumentController stays in the part folder");
    }

    @Override
    public RmatDocumentVO publishDocument(Long id) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO bidDocument(Long id) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO queryDetail(Long id) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO queryDocDetail(Long documentVO, Integer state) {
        throw notInBuild();
    }

    @Override
    public List<RmatDocumentSellVO> getSchemeDetail(RmatDocumentSellVO documentSellVO) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeDetail(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO extendDocument(RmatDocumentRecordVO recordVo) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO publishManyDocument(Long id) {
        throw notInBuild();
    }

    @Override
    public CommonResponse delSupplier(Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO saveManyDocument(Long documentId) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO saveDocument(Long documentId) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO queryDetailNum(Long id) {
        throw notInBuild();
    }

    @Override
    public Boolean supplierPushSell(HttpServletRequest request, MultipartFile file) {
        throw notInBuild();
    }

    @Override
    public String uploadById(Long id, Long fileId) {
        throw notInBuild();
    }

    @Override
    public String deleteFileById(Long id, List<String> filePath) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeDetailDb(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO queryDetail1(Long documentId, Integer type) {
        throw notInBuild();
    }

    @Override
    public CommonResponse<Boolean> checkExpertNum(Long id) {
        throw notInBuild();
    }

    @Override
    public RmatDocumentVO saveOrUpdates(RmatDocumentVO documentVO) {
        throw notInBuild();
    }
}
