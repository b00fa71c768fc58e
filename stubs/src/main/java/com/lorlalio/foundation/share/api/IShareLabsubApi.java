package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's subcontract categories (share centre; the platform itself is not part
 * of this program): answered in-process from ejc_share_labsub_category and ejc_share_prosub_category.
 */
public interface IShareLabsubApi {

    /** The labour subcontract category, or an error when there is none. */
    CommonResponse<LabsubCategoryVO> queryLabSubByCategoryId(Long categoryId);

    /** The professional subcontract category, or an error when there is none. */
    CommonResponse<ProsubCategoryVO> queryMajorSubByCategoryId(Long categoryId);
}
