/*
 * Binds BaseServiceImpl to RentNoticeSupplierMapper and RentNoticeSupplierEntity for generic
 * operations, and adds one state update keyed by record id.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentNoticeSupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentNoticeSupplierMapper;
import com.lorlalio.business.tender.rent.service.IRentNoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租中标通知书供应商
 *
 */
@Service("rentNoticeSupplierService")
public class RentNoticeSupplierServiceImpl extends BaseServiceImpl<RentNoticeSupplierMapper, RentNoticeSupplierEntity> implements IRentNoticeSupplierService {

    /**
     * Passes the id to the inherited baseMapper's updateState and returns its Boolean unchanged;
     * the id is not checked first.
     */
    @Override
    public Boolean updateState(Long id) {
        return baseMapper.updateState(id);
    }
}
