package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's material categories (share centre; the platform itself is not part
 * of this program): answered in-process from ejc_share_material_category.
 */
public interface IShareMaterialApi {

    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByIds(List<Long> ids);
}
