/*
 * Makes SubInviteSupplierEntity records available as the bean subInviteSupplierService; all
 * operations are inherited from BaseServiceImpl over SubInviteSupplierMapper, and the empty body
 * declares none.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubInviteSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubInviteSupplierMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subInviteSupplierService")
public class SubInviteSupplierServiceImpl extends BaseServiceImpl<SubInviteSupplierMapper, SubInviteSupplierEntity> implements ISubInviteSupplierService {

}
