package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.mapper.MaterialMapper;
import com.lorlalio.foundation.share.mapper.ShareCategoryMapper;
import com.lorlalio.foundation.share.vo.MaterialCategoryCodeVO;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialCodeVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    public CommonResponse<MaterialCategoryVO> queryCategoryById(Long id) {
        List<MaterialCategoryVO> found = mapper.selectMaterialCategories(Collections.singletonList(id));
        return CommonResponse.success("查询成功", found.isEmpty() ? null : found.get(0));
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

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialItemByIds(List<Long> materialIds) {
        return queryMaterialByIds(materialIds);
    }

    @Override
    public CommonResponse<List<MaterialCodeVO>> queryMaterialListByCodes(List<String> codes) {
        return CommonResponse.success("查询成功", codes == null || codes.isEmpty() ? new ArrayList<>() : materialMapper.selectByCodes(codes));
    }

    @Override
    public CommonResponse<List<MaterialCategoryCodeVO>> queryMaterialCategoryListByCodes(List<String> codes, Integer type) {
        return CommonResponse.success("查询成功", codes == null || codes.isEmpty() ? new ArrayList<>() : mapper.selectMaterialCategoriesByCodes(codes));
    }

    @Override
    public CommonResponse<Map<Long, List<MaterialCategoryVO>>> queryCategoryListByMaterialId(List<Long> materialIds) {
        Map<Long, List<MaterialCategoryVO>> categories = new LinkedHashMap<>();
        for (MaterialVO material : queryMaterialByIds(materialIds).getData()) {
            List<Long> chain = new ArrayList<>();
            for (Long id = material.getCategoryId(); id != null && !chain.contains(id); id = mapper.selectMaterialCategoryParentId(id)) {
                chain.add(id);
            }
            categories.put(material.getId(), chain.isEmpty() ? Collections.emptyList() : mapper.selectMaterialCategories(chain));
        }
        return CommonResponse.success("查询成功", categories);
    }

    @Override
    public CommonResponse<MaterialVO> queryMaterialByCode(String code) {
        List<MaterialVO> materials = code == null ? new ArrayList<>() : materialMapper.selectByCode(code);
        return materials.isEmpty() ? CommonResponse.error("物资不存在：" + code) : CommonResponse.success("查询成功", materials.get(0));
    }

    @Override
    public CommonResponse<Map<Long, String>> queryRootCategoryByMaterialIds(List<Long> materialIds) {
        Map<Long, String> roots = new LinkedHashMap<>();
        queryCategoryListByMaterialId(materialIds).getData().forEach((id, chain) -> roots.put(id, chain.isEmpty() ? null
                : chain.stream().filter(c -> mapper.selectMaterialCategoryParentId(c.getId()) == null).map(MaterialCategoryVO::getName)
                .findFirst().orElse(null)));
        return CommonResponse.success("查询成功", roots);
    }
}
