package com.lorlalio.foundation.dataCompare.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's data compare service (the platform itself is not part of this
 * program): answered in-process from the table ejc_datacompare_detail.
 */
public interface IDataCompareApi {

    /**
     * For each compare app id and its codes of this system, the other system's code, keyed by app
     * id and code joined as text (app 5, code "A01": "5A01"); codes with no compare row are left
     * out.
     */
    CommonResponse<Map<String, String>> getAppDataMap(Map<Long, List<String>> appCodes);
}
