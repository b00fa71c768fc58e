package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.business.tender.rent.vo.RentDocumentRecordVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSupplierSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 租赁招标文件. The build reaches it only through the base reads and updates (the deadline records); the
 * document workflow below is called from RentDocumentController alone, which stays in the part folder, so it throws.
 */
@Service("rentDocumentService")
public class RentDocumentServiceImpl extends BaseServiceImpl<RentDocumentMapper, RentDocumentEntity> implements IRentDocumentService {

    private static UnsupportedOperationException notInBuild() {
        return new UnsupportedOperationException("RentDocumentController stays in the part folder");
    }

    @Override
    public RentDocumentVO publishDocument(Long id) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO bidDocument(Long id) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO queryDetail(Long id) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO queryDocDetail(Long documentVO, Integer state) {
        throw notInBuild();
    }

    @Override
    public List<RentDocumentSellVO> getSchemeDetail(RentDocumentSellVO documentSellVO) {
        throw notInBuild();
    }

    @Override
    public RentDocumentSupplierSellVO getSupplierSchemeDetail(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RentDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RentDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO extendDocument(RentDocumentRecordVO recordVo) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO publishManyDocument(Long id) {
        throw notInBuild();
    }

    @Override
    public CommonResponse delSupplier(Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO saveManyDocument(Long documentId) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO saveDocument(Long documentId) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO queryDetailNum(Long id) {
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
    public RentDocumentSupplierSellVO getSupplierSchemeDetailDb(Long documentId, Long supplierId) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO queryDetail1(Long documentId, Integer type) {
        throw notInBuild();
    }

    @Override
    public CommonResponse<Boolean> checkExpertNum(Long id) {
        throw notInBuild();
    }

    @Override
    public RentDocumentVO saveOrUpdates(RentDocumentVO documentVO) {
        throw notInBuild();
    }
}
