package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's shared supplier archive (the platform itself is not part of this
 * program): answered in-process from the table ejc_support_supplier.
 */
public interface IShareSupplierApi {

    /** The tenant's supplier with that name, or null data. */
    CommonResponse<SupplierVO> findOneByName(String name, Long tenantId);
}
