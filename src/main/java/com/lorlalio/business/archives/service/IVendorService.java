package com.lorlalio.business.archives.service;

import com.lorlalio.business.archives.bean.VendorEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 厂商档案表 服务类
 * </p>
 *
 */
public interface IVendorService extends IBaseService<VendorEntity> {

}
