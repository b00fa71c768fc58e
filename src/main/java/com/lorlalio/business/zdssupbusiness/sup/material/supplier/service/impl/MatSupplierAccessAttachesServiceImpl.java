/*
 * Stores the credit-attachment rows of a material supplier access bill through the inherited base
 * service. Each row's file URL is derived from a configured download prefix. Saving maps the VO to
 * an entity, sets the URL, persists the row and then returns every row of the same access bill
 * through detailList, which filters on access_id.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessAttachesMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessAttachesService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessAttachesVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的资信附件行：附件地址由下载前缀与文件 id 组成。
 */
@Service("matSupplierAccessAttachesService")
public class MatSupplierAccessAttachesServiceImpl extends BaseServiceImpl<MatSupplierAccessAttachesMapper, MatSupplierAccessAttachesEntity> implements IMatSupplierAccessAttachesService {

    /**
     * Concatenated directly with the file id with no separator added. For example, prefix "P" and
     * file id 5 give "P5".
     */
    @Value("${file.openDownUrl}")
    private String openDownUrl;

    /**
     * Saves one row, then answers every row of its access bill.
     */
    @Override
    public List<MatSupplierAccessAttachesVO> attachesSaveOrUpdate(MatSupplierAccessAttachesVO saveOrUpdateVO) {
        MatSupplierAccessAttachesEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierAccessAttachesEntity.class);
        // A row without a file id gets a null URL, so any earlier URL is cleared on update.
        entity.setFileUrl(entity.getFileId() == null ? null : openDownUrl + entity.getFileId());
        super.saveOrUpdate(entity, false);
        // The list is read after the save, so it includes the row just written.
        return detailList(entity.getAccessId());
    }

    @Override
    public List<MatSupplierAccessAttachesVO> detailList(Long accessId) {
        QueryWrapper<MatSupplierAccessAttachesEntity> queryWrapper = new QueryWrapper<>();
        // Rows are matched only on the access_id column, and each one is mapped to a VO.
        queryWrapper.eq("access_id", accessId);
        return BeanMapper.mapList(super.list(queryWrapper), MatSupplierAccessAttachesVO.class);
    }
}
