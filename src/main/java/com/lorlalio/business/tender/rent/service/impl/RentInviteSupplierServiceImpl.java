package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentInviteSupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteSupplierMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租招标供应商信息
 *
 */
@Service("rentInviteSupplierService")
public class RentInviteSupplierServiceImpl extends BaseServiceImpl<RentInviteSupplierMapper, RentInviteSupplierEntity> implements IRentInviteSupplierService {

}
