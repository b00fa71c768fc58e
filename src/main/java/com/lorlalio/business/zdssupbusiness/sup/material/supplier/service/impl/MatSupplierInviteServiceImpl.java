package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierInviteMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierInviteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入邀请：同步来的邀请链接按来源 id 保存。
 */
@Service("matSupplierInviteService")
public class MatSupplierInviteServiceImpl extends BaseServiceImpl<MatSupplierInviteMapper, MatSupplierInviteEntity> implements IMatSupplierInviteService {
}
