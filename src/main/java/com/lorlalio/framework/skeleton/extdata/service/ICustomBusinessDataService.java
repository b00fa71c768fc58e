package com.lorlalio.framework.skeleton.extdata.service;

import com.lorlalio.foundation.metadata.vo.CustomBusinessDataVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

/**
 * The custom (extension) fields that tenants add to bills, kept as one JSON text a bill.
 */
public interface ICustomBusinessDataService {

    /**
     * The custom field data of the bills, by bill id; bills without any are left out.
     */
    CommonResponse<Map<Long, CustomBusinessDataVO>> queryCustomBusinessData(List<Long> businessIds);
}
