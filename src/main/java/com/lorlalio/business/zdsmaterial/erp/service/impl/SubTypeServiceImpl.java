/*
 * Serves subcontract types from the base service in three ways: by a list of ERP source ids, by a
 * list of primary ids, or as a tree of the rows a QueryParam selects. Both list lookups return a
 * new empty list without touching the database when their input is null or empty. The tree path
 * turns each entity into a fastjson map so ResultAsTree can link the rows, then wraps the result
 * under the key data.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.SubTypeEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.SubTypeMapper;
import com.lorlalio.business.zdsmaterial.erp.service.ISubTypeService;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * The subcontract types: looked up by id or ERP id, and as a tree.
 */
@Service("subTypeService")
public class SubTypeServiceImpl extends BaseServiceImpl<SubTypeMapper, SubTypeEntity> implements ISubTypeService {

    @Override
    public List<SubTypeEntity> getAllBySourceIds(List<String> sourceCategoryIds) {
        // A null or empty input returns a fresh mutable list and skips the database call.
        if (CollectionUtils.isEmpty(sourceCategoryIds)) {
            return new ArrayList<>();
        }
        return super.list(new LambdaQueryWrapper<SubTypeEntity>().in(SubTypeEntity::getSourceId, sourceCategoryIds));
    }

    /**
     * The types the query finds, as a tree under "data" (each type's "children" by parentId).
     */
    @Override
    public JSONObject querySubTypeTree(QueryParam param) {
        // Each entity becomes a fastjson map, the row form createTreeData takes.
        List<Map> rows = super.queryList(param).stream().map(e -> (Map) JSONObject.toJSON(e)).collect(Collectors.toList());
        JSONObject tree = new JSONObject();
        tree.put("data", ResultAsTree.createTreeData(rows));
        return tree;
    }

    @Override
    public List<SubTypeVO> getAllByIds(List<Long> categoryIds) {
        // This is the same empty guard as getAllBySourceIds; found entities are then copied into
        // SubTypeVO.
        if (CollectionUtils.isEmpty(categoryIds)) {
            return new ArrayList<>();
        }
        return BeanMapper.mapList(super.listByIds(categoryIds), SubTypeVO.class);
    }
}
