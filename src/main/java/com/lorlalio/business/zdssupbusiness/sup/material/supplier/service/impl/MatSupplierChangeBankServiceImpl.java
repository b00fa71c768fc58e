package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierChangeBankMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierChangeBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商变更银行信息表 服务实现类
 *
 */
@Service("matSupplierChangeBankService")
public class MatSupplierChangeBankServiceImpl extends BaseServiceImpl<MatSupplierChangeBankMapper, MatSupplierChangeBankEntity> implements IMatSupplierChangeBankService {


}
