package com.lorlalio.foundation.permission.api;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's bill purviews (the permission centre is not part of this program):
 * answered in-process from the table ejc_permission_bill_purview.
 */
public interface IBillPurviewApi {

    /** Whether the employee (or user) sees all bills of the bill type; false: only his own. */
    CommonResponse<Boolean> checkBillPurview(String billType, Long employeeId);
}
