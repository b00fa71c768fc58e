/*
 * Saves supplier access attachment records and reads them back by access id. A save maps the
 * incoming VO to an entity, sets the download URL from a configured prefix, writes the entity, and
 * then returns every attachment stored under the same access id through detailList.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessAttachesMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessAttachesService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessAttachesVO;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("supplierAccessAttachesService")
public class SupplierAccessAttachesServiceImpl extends BaseServiceImpl<SupplierAccessAttachesMapper, SupplierAccessAttachesEntity> implements ISupplierAccessAttachesService {
    /**
     * Filled from the file.openDownUrl configuration property, and used as the prefix of each
     * stored file URL.
     */
    @Value("${file.openDownUrl}")
    private String openDownUrl;

    @Override
    public List<SupplierAccessAttachesVO> attachesSaveOrUpdate(SupplierAccessAttachesVO saveOrUpdateVO) {
        SupplierAccessAttachesEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierAccessAttachesEntity.class);
        Long fileId = entity.getFileId();
        // Rebuilt on every save as the configured prefix followed by the file id; file id 42 gives
        // openDownUrl + "42". Left null while no file id is set.
        entity.setFileUrl(fileId == null ? null : openDownUrl + fileId);
        super.saveOrUpdate(entity, false);
        // Returns all rows for the saved record's access id, not just the one written.
        return detailList(entity.getAccessId());
    }

    @Override
    public List<SupplierAccessAttachesVO> detailList(Long accessId) {
        List<SupplierAccessAttachesVO> delList = null;
        QueryWrapper<SupplierAccessAttachesEntity> queryWrapper = new QueryWrapper<>();
        // Matches the access_id column exactly.
        queryWrapper.eq("access_id", accessId);
        List<SupplierAccessAttachesEntity> list = super.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(list)) {
            delList = BeanMapper.mapList(list, SupplierAccessAttachesVO.class);
        }
        // Stays null when no rows match, so callers get null rather than an empty list.
        return delList;
    }

}
