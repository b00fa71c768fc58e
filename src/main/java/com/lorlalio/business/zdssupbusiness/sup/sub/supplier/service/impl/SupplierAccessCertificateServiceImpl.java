/*
 * Saves one qualification certificate row of a supplier access bill and returns all certificate
 * rows of that bill. It first rejects a row whose certificate type name and number already exist
 * under the same access id. It then fills the download and view URLs from configured prefixes plus
 * the certificate file id.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessCertificateEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessCertificateMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessCertificateService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessCertificateVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("supplierAccessCertificateService")
public class SupplierAccessCertificateServiceImpl extends BaseServiceImpl<SupplierAccessCertificateMapper, SupplierAccessCertificateEntity> implements ISupplierAccessCertificateService {
    @Value("${file.openDownUrl}")
    private String openDownUrl;

    /**
     * Prefix for the view link. Like openDownUrl, it is joined to the file id with no separator.
     */
    @Value("${file.viewUrl}")
    private String fileViewUrl;

    @Override
    public List<SupplierAccessCertificateVO> certificateSaveOrUpdate(SupplierAccessCertificateVO saveOrUpdateVO) {
        // Runs before any mapping or saving, so a duplicate throws and nothing is written.
        this.checkCertificateByCode(saveOrUpdateVO);
        SupplierAccessCertificateEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierAccessCertificateEntity.class);
        Long fileId = entity.getCertificateFileId();
        entity.setCertificateFileUrl(openDownUrl + fileId);
        entity.setCertificateFileViewUrl(fileViewUrl + fileId);
        super.saveOrUpdate(entity, false);
        return detailList(entity.getAccessId());
    }

    @Override
    public List<SupplierAccessCertificateVO> detailList(Long accessId) {
        // Returned as null, not an empty list, when the access id has no rows.
        List<SupplierAccessCertificateVO> delList = null;
        QueryWrapper<SupplierAccessCertificateEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("access_id", accessId);
        List<SupplierAccessCertificateEntity> list = super.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(list)) {
            delList = BeanMapper.mapList(list, SupplierAccessCertificateVO.class);
        }
        return delList;
    }

    /**
     * Counts rows under the same access id with an equal type name and number, leaving out the
     * row's own id on update. Example: editing row 7 without changing those values matches only
     * row 7, which is excluded, so the count is 0 and it passes.
     */
    private void checkCertificateByCode(SupplierAccessCertificateVO saveOrUpdateVO) {
        QueryWrapper<SupplierAccessCertificateEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("certificate_type_name", saveOrUpdateVO.getCertificateTypeName());
        queryWrapper.eq("certificate_number", saveOrUpdateVO.getCertificateNumber());
        queryWrapper.eq("access_id", saveOrUpdateVO.getAccessId());
        if (null != saveOrUpdateVO.getId()) {
            queryWrapper.ne("id", saveOrUpdateVO.getId());
        }
        long count = super.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该供应商下已存在编号、名称相同的资质信息，请重新输入");
        }
    }
}
