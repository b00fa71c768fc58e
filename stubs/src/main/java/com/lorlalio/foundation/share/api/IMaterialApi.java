package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's material archive (share centre) service (the platform itself is not
 * part of this program): answered in-process from the tables ejc_share_material and
 * ejc_share_material_category.
 */
public interface IMaterialApi {

    /** The materials with the ids, with their category. */
    CommonResponse<List<MaterialVO>> queryMaterialByIds(List<Long> ids);

    /** The child categories of the material category. */
    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(Long pid);
}
