/*
 * Service contract for VendorEntity that adds nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.vendor.service;

import com.lorlalio.business.archives.bean.VendorEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IVendorService extends IBaseService<VendorEntity> {

}
