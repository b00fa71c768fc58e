package com.lorlalio.foundation.share.api;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's supplier cooperation service (share centre; the platform itself is not
 * part of this program): whether a supplier has cooperation opened (ejc_support_supplier.cooperate),
 * and this system's code in the suppliers' cloud (setting share.ejc-cloud-system-code).
 */
public interface IProSupplierApi {

    /** Whether the supplier cooperates; an error when there is no such supplier. */
    CommonResponse<Boolean> whetherSupplierCoo(Long supplierId);

    CommonResponse<String> getEjcCloudSystemCode();
}
