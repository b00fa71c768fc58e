package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's supplier archive (the platform itself is not part of this program):
 * answered in-process from the table ejc_support_supplier.
 */
public interface ISupplierApi {

    /** The supplier with the id, or null data. */
    CommonResponse<SupplierVO> queryById(Long id);

    /** The suppliers with the social credit code (none when blank). */
    CommonResponse<java.util.List<SupplierVO>> queryByCreditCode(String creditCode);
}
