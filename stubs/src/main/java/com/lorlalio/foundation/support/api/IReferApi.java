package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's refer registry (the platform itself is not part of this program):
 * answered in-process from the table ejc_support_refer.
 */
public interface IReferApi {

    /** The refer registered under the code, or an error when there is none. */
    CommonResponse<ReferVO> findByCode(String referCode);
}
