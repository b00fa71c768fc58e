package com.lorlalio.foundation.usercenter.api;

import com.lorlalio.foundation.usercenter.vo.ThirdSystemVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the user centre's register of outside systems (the platform itself is not part of
 * this program): answered in-process from the table ejc_usercenter_third_system.
 */
public interface IThirdSystemApi {

    /** The outside system registered under the code; null data when none. */
    CommonResponse<ThirdSystemVO> getOneByCode(String code);
}
