package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.CompareProductEntity;
import com.lorlalio.business.ecxj.mapper.CompareProductMapper;
import com.lorlalio.business.ecxj.service.ICompareProductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 采购比价-产品 服务实现类
 * </p>
 *
 */
@Service("compareProductService")
public class CompareProductServiceImpl extends BaseServiceImpl<CompareProductMapper, CompareProductEntity> implements ICompareProductService {

}
