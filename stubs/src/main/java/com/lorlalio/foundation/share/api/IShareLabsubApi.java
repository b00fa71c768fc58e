package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's subcontract categories (share centre; the platform itself is not part
 * of this program): answered in-process from ejc_share_labsub_category, ejc_share_prosub_category and ejc_share_labsub_item.
 */
public interface IShareLabsubApi {

    /** The labour subcontract category, or an error when there is none. */
    CommonResponse<LabsubCategoryVO> queryLabSubByCategoryId(Long categoryId);

    /** The professional subcontract category, or an error when there is none. */
    CommonResponse<ProsubCategoryVO> queryMajorSubByCategoryId(Long categoryId);

    /** The labour subcontract items of the ids (those that exist). */
    CommonResponse<List<LabsubItemVO>> queryLabsubItemByIds(List<Long> ids);
}
