package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierAccessVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The subcontractor access bill. Only the uniqueness check has a caller (the access hook, before submit and
 * approval); saving, the portal's sync and the company lookup are reached by nothing in the program.
 */
@Service("supplierAccessService")
public class SupplierAccessServiceImpl extends BaseServiceImpl<SupplierAccessMapper, SupplierAccessEntity> implements ISupplierAccessService {

    @Autowired
    private ISupplierService supplierService;

    @Override
    public SupplierAccessVO saveOrUpdate(SupplierAccessVO supplierAccess) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Long saveSyncBill(HttpServletRequest httpRequest) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public SupplierAccessVO TYCDetail(String keyword, Long tenantId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * Throws when another access bill or an archived subcontractor has the name or the credit code.
     */
    @Override
    public Boolean validateUnique(String name, String creditCode, Long id) {
        QueryWrapper<SupplierAccessEntity> accessWrapper = new QueryWrapper<>();
        accessWrapper.and(w -> {
            w.eq("name", name);
            if (StringUtils.isNotBlank(creditCode)) {
                w.or().eq("social_credit_code", creditCode);
            }
        });
        if (id != null) {
            accessWrapper.ne("id", id);
        }
        List<SupplierAccessEntity> accessList = super.list(accessWrapper);
        if (CollectionUtils.isNotEmpty(accessList)) {
            throw new BusinessException("该分包商已生成准入单【" + accessList.get(0).getCode() + "】，不允许重复准入！");
        }
        QueryWrapper<SupplierEntity> supplierWrapper = new QueryWrapper<>();
        supplierWrapper.and(w -> {
            w.eq("name", name);
            if (StringUtils.isNotBlank(creditCode)) {
                w.or().eq("social_unified_credit_code", creditCode);
            }
        });
        if (supplierService.count(supplierWrapper) > 0) {
            throw new BusinessException("该分包商已经入库，请勿重复添加！");
        }
        return true;
    }

    @Override
    public SupplierAccessVO syncDetailBill(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}
