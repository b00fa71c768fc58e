package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IShareEquipmentApi;
import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.share.api.IShareManageApi;
import com.lorlalio.foundation.share.api.IShareProsubApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.mapper.ShareCategoryMapper;
import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's share centre archives of categories and items: answers from their
 * tables (ShareCategoryMapper).
 */
@Service
public class ShareCategoryApiImpl implements IShareEquipmentApi, IShareLabsubApi, IShareProsubApi, IShareManageApi,
        IShareSubjectOrgApi {

    @Autowired
    private ShareCategoryMapper mapper;

    @Override
    public CommonResponse<List<Long>> querySubjectOrgIds(String subjectName) {
        return CommonResponse.success("查询成功", mapper.selectSubjectOrgIds(subjectName));
    }

    @Override
    public CommonResponse<List<EquipmentCategoryVO>> queryCategoryListByIds(List<Long> ids) {
        return byIds(ids, mapper::selectEquipmentCategories);
    }

    @Override
    public CommonResponse<List<EquipmentVO>> queryEquipmentItemByIds(List<Long> ids) {
        return byIds(ids, mapper::selectEquipments);
    }

    @Override
    public CommonResponse<LabsubCategoryVO> queryLabSubByCategoryId(Long categoryId) {
        return one(mapper.selectLabsubCategory(categoryId), categoryId);
    }

    @Override
    public CommonResponse<ProsubCategoryVO> queryMajorSubByCategoryId(Long categoryId) {
        return one(mapper.selectProsubCategory(categoryId), categoryId);
    }

    @Override
    public CommonResponse<List<LabsubItemVO>> queryLabsubItemByIds(List<Long> ids) {
        return byIds(ids, mapper::selectLabsubItems);
    }

    @Override
    public CommonResponse<List<ProsubItemVO>> queryProsubItemByIds(List<Long> ids) {
        return byIds(ids, mapper::selectProsubItems);
    }

    @Override
    public CommonResponse<ManageCategoryVO> queryManageByCategoryId(Long categoryId) {
        return one(mapper.selectManageCategory(categoryId), categoryId);
    }

    static <T> CommonResponse<List<T>> byIds(List<Long> ids, Function<List<Long>, List<T>> select) {
        return CommonResponse.success("查询成功", ids == null || ids.isEmpty() ? new ArrayList<>() : select.apply(ids));
    }

    private static <T> CommonResponse<T> one(T category, Long categoryId) {
        return category == null ? CommonResponse.error("分类不存在：" + categoryId) : CommonResponse.success("查询成功", category);
    }
}
