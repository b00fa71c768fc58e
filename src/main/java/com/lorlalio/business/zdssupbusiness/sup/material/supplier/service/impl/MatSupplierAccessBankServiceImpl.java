/*
 * Keeps the bank-account rows of supplier access bills. bankSaveOrUpdate copies the VO onto an
 * entity, persists it and returns the refreshed list from detailList. Unlike the attachment rows,
 * no field is derived before saving.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessBankMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessBankService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessBankVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的银行账户行。
 */
@Service("matSupplierAccessBankService")
public class MatSupplierAccessBankServiceImpl extends BaseServiceImpl<MatSupplierAccessBankMapper, MatSupplierAccessBankEntity> implements IMatSupplierAccessBankService {

    /**
     * Saves one row, then answers every row of its access bill.
     */
    @Override
    public List<MatSupplierAccessBankVO> bankSaveOrUpdate(MatSupplierAccessBankVO saveOrUpdateVO) {
        MatSupplierAccessBankEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierAccessBankEntity.class);
        super.saveOrUpdate(entity, false);
        // Reading by the saved entity's access id returns every account row of that bill, the new
        // one included, mapped back to VOs.
        return detailList(entity.getAccessId());
    }

    @Override
    public List<MatSupplierAccessBankVO> detailList(Long accessId) {
        QueryWrapper<MatSupplierAccessBankEntity> queryWrapper = new QueryWrapper<>();
        // This filters on the access_id column, so the string must match the table column name,
        // not the Java field name.
        queryWrapper.eq("access_id", accessId);
        return BeanMapper.mapList(super.list(queryWrapper), MatSupplierAccessBankVO.class);
    }
}
