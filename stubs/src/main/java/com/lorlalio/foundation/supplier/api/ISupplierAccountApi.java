package com.lorlalio.foundation.supplier.api;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * The platform's supplier accounts (stand-in: rows of ejc_support_supplier).
 */
public interface ISupplierAccountApi {

    /** Writes a year evaluation's grade onto the supplier's account; no supplier changes nothing. */
    CommonResponse<String> syEvaluationGrade(Long supplierId, Integer evaluationGrade);
}
