package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.mapper.MaterialMapper;
import com.lorlalio.foundation.share.mapper.ShareCategoryMapper;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's material archive service: answers from the table ejc_share_material.
 */
@Service
public class MaterialApiImpl implements IMaterialApi {

    @Autowired
    private MaterialMapper mapper;

    @Autowired
    private ShareCategoryMapper categoryMapper;

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialByIds(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        return CommonResponse.success("查询成功", mapper.selectByIds(ids));
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(Long pid) {
        return CommonResponse.success("查询成功", categoryMapper.selectMaterialCategoriesByPid(pid));
    }
}
