package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.mapper.MaterialMapper;
import com.lorlalio.foundation.share.mapper.ShareCategoryMapper;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's material categories and materials: answers from
 * ejc_share_material_category and ejc_share_material.
 */
@Service
public class ShareMaterialApiImpl implements IShareMaterialApi {

    @Autowired
    private ShareCategoryMapper mapper;

    @Autowired
    private MaterialMapper materialMapper;

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByIds(List<Long> ids) {
        return ShareCategoryApiImpl.byIds(ids, mapper::selectMaterialCategories);
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(Long pid) {
        return CommonResponse.success("查询成功", mapper.selectMaterialCategoriesByPid(pid));
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialByIds(List<Long> ids) {
        return ShareCategoryApiImpl.byIds(ids, materialMapper::selectByIds);
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialByCategoryId(List<Long> categoryIds) {
        return ShareCategoryApiImpl.byIds(categoryIds, materialMapper::selectByCategoryIds);
    }
}
