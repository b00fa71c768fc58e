/*
 * Flips one of two flags on a picketage-supplier reference row. Each method loads the row by id,
 * changes a single field and writes the whole entity back. Each returns a fixed message instead of
 * the row.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.prosub.bean.ProsubPicketageRefsupplierEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubPicketageRefsupplierMapper;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageRefsupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prosubPicketageRefsupplierService")
public class ProsubPicketageRefsupplierServiceImpl extends BaseServiceImpl<ProsubPicketageRefsupplierMapper, ProsubPicketageRefsupplierEntity> implements IProsubPicketageRefsupplierService {

    /**
     * Sets whether a contract occupies the row.
     */
    @Override
    public String updateById(Long id, Integer status) {
        ProsubPicketageRefsupplierEntity entity = super.selectById(id);
        // The caller's status is stored as given, so the occupy flag takes whatever integer is
        // passed.
        entity.setOccupyFlag(status);
        super.updateById(entity);
        return "更新成功！";
    }

    /**
     * A contract signed on the row (status 0) marks it signed; the contract's deletion (status 1)
     * marks it unsigned again.
     */
    @Override
    public String updateStatus(TenderPicketageVO entity, Integer status) {
        // Only the view's id is read; its other fields are ignored.
        ProsubPicketageRefsupplierEntity row = super.selectById(entity.getId());
        // The flag is the inverse of status: status 0 stores signFlag 1, and any other status, not
        // only 1, stores 0.
        row.setSignFlag(status == 0 ? 1 : 0);
        super.updateById(row);
        // The message follows the same test, so any status other than 0 gets the withdrawal text.
        return status == 0 ? "签订状态已更新！" : "签订状态已撤回！";
    }
}
