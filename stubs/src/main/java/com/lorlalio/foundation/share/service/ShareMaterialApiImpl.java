package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.mapper.ShareCategoryMapper;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's material categories: answers from ejc_share_material_category.
 */
@Service
public class ShareMaterialApiImpl implements IShareMaterialApi {

    @Autowired
    private ShareCategoryMapper mapper;

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByIds(List<Long> ids) {
        return ShareCategoryApiImpl.byIds(ids, mapper::selectMaterialCategories);
    }
}
