package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.CompareSupplierTenderEntity;
import com.lorlalio.business.ecxj.mapper.CompareSupplierTenderMapper;
import com.lorlalio.business.ecxj.service.ICompareSupplierTenderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 采购比价-招标-供应商 服务实现类
 * </p>
 *
 */
@Service("compareSupplierTenderService")
public class CompareSupplierTenderServiceImpl extends BaseServiceImpl<CompareSupplierTenderMapper, CompareSupplierTenderEntity> implements ICompareSupplierTenderService {

}
