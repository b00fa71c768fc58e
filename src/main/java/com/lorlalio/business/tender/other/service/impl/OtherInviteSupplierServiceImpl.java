package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherInviteSupplierEntity;
import com.lorlalio.business.tender.other.mapper.OtherInviteSupplierMapper;
import com.lorlalio.business.tender.other.service.IOtherInviteSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 其他招采-邀请报价供应商列表服务实现类
 *
 */
@Service("otherInviteSupplierService")
public class OtherInviteSupplierServiceImpl extends BaseServiceImpl<OtherInviteSupplierMapper, OtherInviteSupplierEntity> implements IOtherInviteSupplierService {

}
