package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's management item categories (share centre; the platform itself is not
 * part of this program): answered in-process from ejc_share_manage_category.
 */
public interface IShareManageApi {

    /** The category, or an error when there is none. */
    CommonResponse<ManageCategoryVO> queryManageByCategoryId(Long categoryId);
}
