package com.lorlalio.business.zdssupplier.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单：提交与审批前校验其名称与统一社会信用代码不与其他准入单、供应商档案重复。
 */
@Service("matSupplierAccessService")
public class MatSupplierAccessServiceImpl extends BaseServiceImpl<MatSupplierAccessMapper, MatSupplierAccessEntity> implements IMatSupplierAccessService {

    @Autowired
    private IMatSupplierService supplierService;

    @Override
    public Boolean validateUnique(String name, String code, Long id) {
        QueryWrapper<MatSupplierAccessEntity> wrapper = new QueryWrapper<MatSupplierAccessEntity>().eq("dr", 0);
        wrapper.and(w -> {
            w.eq("name", name);
            if (StringUtils.isNotBlank(code)) {
                w.or().eq("social_credit_code", code);
            }
        });
        if (id != null) {
            wrapper.ne("id", id);
        }
        if (super.count(wrapper) > 0) {
            throw new BusinessException("操作失败，已存在相同名称或统一社会信用代码的供应商准入单！");
        }
        if (!supplierService.validateUnique(name, code, null, null)) {
            throw new BusinessException("操作失败，该供应商已经入库，请勿重复准入！");
        }
        return true;
    }
}
