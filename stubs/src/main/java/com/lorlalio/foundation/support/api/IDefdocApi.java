package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's custom archive (defdoc) service (the platform itself is not part of
 * this program): answered in-process from the table ejc_support_defdoc_detail.
 */
public interface IDefdocApi {

    CommonResponse<List<DefdocDetailVO>> getDefDocByDefCode(String defCode);
}
