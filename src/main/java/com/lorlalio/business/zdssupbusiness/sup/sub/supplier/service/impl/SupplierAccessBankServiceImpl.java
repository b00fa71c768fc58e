/*
 * Saves one bank row of a supplier access bill and returns every bank row stored under the same
 * access id, mapped to view objects. Unlike the attachment and certificate services, it sets no
 * derived fields and runs no duplicate check before saving.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessBankMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessBankService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessBankVO;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("supplierAccessBankService")
public class SupplierAccessBankServiceImpl extends BaseServiceImpl<SupplierAccessBankMapper, SupplierAccessBankEntity> implements ISupplierAccessBankService {

    @Override
    public List<SupplierAccessBankVO> bankSaveOrUpdate(SupplierAccessBankVO saveOrUpdateVO) {
        SupplierAccessBankEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierAccessBankEntity.class);
        super.saveOrUpdate(entity, false);
        // The access id is read from the mapped entity, so the list holds the row just saved
        // together with its siblings.
        return detailList(entity.getAccessId());
    }

    @Override
    public List<SupplierAccessBankVO> detailList(Long accessId) {
        // Returned as null rather than an empty list when no rows match the access id.
        List<SupplierAccessBankVO> delList = null;
        QueryWrapper<SupplierAccessBankEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("access_id", accessId);
        List<SupplierAccessBankEntity> list = super.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(list)) {
            delList = BeanMapper.mapList(list, SupplierAccessBankVO.class);
        }
        return delList;
    }
}
