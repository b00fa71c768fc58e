package com.lorlalio.business.archives.service.impl;

import com.lorlalio.business.archives.bean.VendorEntity;
import com.lorlalio.business.archives.mapper.VendorMapper;
import com.lorlalio.business.archives.service.IVendorService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 厂商档案表 服务实现类
 * </p>
 *
 */
@Service("vendorService")
public class VendorServiceImpl extends BaseServiceImpl<VendorMapper, VendorEntity> implements IVendorService {

}
