/*
 * Spring bean "vendorService", the IVendorService implementation that VendorController's autowired
 * field can receive; all behavior is inherited from BaseServiceImpl over VendorMapper.
 */
package com.lorlalio.business.vendor.service.impl;

import com.lorlalio.business.archives.bean.VendorEntity;
import com.lorlalio.business.vendor.mapper.VendorMapper;
import com.lorlalio.business.vendor.service.IVendorService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("vendorService")
public class VendorServiceImpl extends BaseServiceImpl<VendorMapper, VendorEntity> implements IVendorService {

}
