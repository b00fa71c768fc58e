package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.MaterialCategoryCodeVO;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialCodeVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's material categories (share centre; the platform itself is not part
 * of this program): answered in-process from ejc_share_material_category and ejc_share_material.
 */
public interface IShareMaterialApi {

    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByIds(List<Long> ids);

    CommonResponse<MaterialCategoryVO> queryCategoryById(Long id);

    /** The child categories of the material category. */
    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(Long pid);

    /** The materials with the ids, with their category. */
    CommonResponse<List<MaterialVO>> queryMaterialByIds(List<Long> ids);

    /** The materials of the categories, by code. */
    CommonResponse<List<MaterialVO>> queryMaterialByCategoryId(List<Long> categoryIds);

    /** The materials with the ids, with their category and accounting subject. */
    CommonResponse<List<MaterialVO>> queryMaterialItemByIds(List<Long> materialIds);

    /** The materials with the codes, with their category. */
    CommonResponse<List<MaterialCodeVO>> queryMaterialListByCodes(List<String> codes);

    /** The material categories with the codes (the stand-in's table has no category type: type is not applied). */
    CommonResponse<List<MaterialCategoryCodeVO>> queryMaterialCategoryListByCodes(List<String> codes, Integer type);

    /** For each material of the ids, its category and all the categories above it. */
    CommonResponse<Map<Long, List<MaterialCategoryVO>>> queryCategoryListByMaterialId(List<Long> materialIds);

    /** The material with the code; an error when none. */
    CommonResponse<MaterialVO> queryMaterialByCode(String code);

    /** Each material's root category name, by material id. */
    CommonResponse<Map<Long, String>> queryRootCategoryByMaterialIds(List<Long> materialIds);
}
