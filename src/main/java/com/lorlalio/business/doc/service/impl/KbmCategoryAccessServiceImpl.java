/*
 * Spring service for the role assignments of knowledge base categories. It converts caller VOs and
 * hands them to the inherited MyBatis-Plus batch save and delete calls, returning a fixed success
 * message.
 */
package com.lorlalio.business.doc.service.impl;

import com.lorlalio.business.doc.bean.KbmCategoryAccessEntity;
import com.lorlalio.business.doc.mapper.KbmCategoryAccessMapper;
import com.lorlalio.business.doc.service.IKbmCategoryAccessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.lorlalio.business.doc.vo.KbmCategoryAccessVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;

/**
 * 知识库分类的管理角色
 */
@Service("kbmCategoryAccessService")
public class KbmCategoryAccessServiceImpl extends BaseServiceImpl<KbmCategoryAccessMapper, KbmCategoryAccessEntity> implements IKbmCategoryAccessService {

    @Override
    public CommonResponse<String> saveKbmCategoryRole(List<KbmCategoryAccessVO> voList) {
        // Name-based copy, so an id present on a VO carries over and makes saveOrUpdate update
        // that row.
        List<KbmCategoryAccessEntity> entities = BeanMapper.mapList(voList, KbmCategoryAccessEntity.class);
        // The batch size equals the list size, so everything goes in one batch; rows with a null
        // id are inserted and rows with an existing id are updated.
        saveOrUpdateBatch(entities, entities.size());
        return CommonResponse.success("保存成功！");
    }

    @Override
    public CommonResponse<String> deleteKbmCategoryRole(List<KbmCategoryAccessVO> voList) {
        // Deletes by the VO ids only; every other field in the VOs is ignored.
        removeByIds(voList.stream().map(BaseVO::getId).collect(Collectors.toList()));
        return CommonResponse.success("删除成功！");
    }
}
