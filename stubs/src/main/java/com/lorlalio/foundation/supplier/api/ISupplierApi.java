package com.lorlalio.foundation.supplier.api;

import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's supplier centre (the platform itself is not part of this program):
 * answered in-process from the tables ejc_support_supplier and ejc_org_user. A supplier that works
 * on the platform itself has a tenant of its own (supplier_tenant_id); its users are that tenant's.
 */
public interface ISupplierApi {

    /** The supplier whose own tenant is the one given; an error when the tenant is no supplier's. */
    CommonResponse<SupplierDTO> getSupplierBySupplierTenantId(Long tenantId);

    /** The ids of the users of the supplier's own tenant; none when it has no tenant. */
    CommonResponse<List<Long>> queryUserListBySupplierId(Long supplierId);

    /** The supplier with its own tenant; null data when none. */
    CommonResponse<SupplierVO> getSupplierInfo(Long supplierId);
}
