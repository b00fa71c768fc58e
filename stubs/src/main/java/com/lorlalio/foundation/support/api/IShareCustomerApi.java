package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's shared customer archive (the platform itself is not part of this
 * program): answered in-process from the table ejc_support_customer, as ICustomerApi.
 */
public interface IShareCustomerApi {

    /** The customer of the tenant with the name; null data when none. */
    CommonResponse<CustomerVO> findOneByName(String name, Long tenantId);
}
