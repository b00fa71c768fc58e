/*
 * Looks up safety check categories for the current tenant by code, and collects a category
 * together with its whole subtree. queryByCodes filters on tenant_id and code. queryAllByPid walks
 * the pid links breadth-first, one query per level, then maps the collected rows to VOs in the
 * order they were found.
 */
package com.lorlalio.business.scene.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.scene.mapper.SceneSafetyCheckCategoryMapper;
import com.lorlalio.business.scene.service.ISceneSafetyCheckCategoryService;
import com.lorlalio.business.zyscene.bean.SceneSafetyCheckCategoryEntity;
import com.lorlalio.business.zyscene.vo.SceneSafetyCheckCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("sceneSafetyCheckCategoryService")
public class SceneSafetyCheckCategoryServiceImpl extends BaseServiceImpl<SceneSafetyCheckCategoryMapper, SceneSafetyCheckCategoryEntity> implements ISceneSafetyCheckCategoryService {

    @Override
    public List<SceneSafetyCheckCategoryEntity> queryByCodes(ArrayList<String> codes) {
        // An empty code list returns an empty result without running a query.
        if (codes.isEmpty()) {
            return Collections.emptyList();
        }
        QueryWrapper<SceneSafetyCheckCategoryEntity> wrapper = new QueryWrapper<>();
        // The tenant comes from the invocation context, so the result depends on the tenant of the
        // calling request.
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        wrapper.in("code", codes);
        return list(wrapper);
    }

    @Override
    public List<SceneSafetyCheckCategoryVO> queryAllByPid(Long pid) {
        SceneSafetyCheckCategoryEntity category = getById(pid);
        // An unknown pid gives an empty list, never null.
        if (category == null) {
            return Collections.emptyList();
        }
        List<SceneSafetyCheckCategoryEntity> all = new ArrayList<>();
        all.add(category);
        // The first level holds only the requested category, which is already in the result, so
        // the list always starts with it.
        List<Long> level = Collections.singletonList(pid);
        while (!level.isEmpty()) {
            // The children of every category in the current level are fetched with one IN query on
            // pid; this query has no tenant condition.
            List<SceneSafetyCheckCategoryEntity> children = list(new QueryWrapper<SceneSafetyCheckCategoryEntity>().in("pid", level));
            all.addAll(children);
            // The next level is the ids of these children, and the loop ends at a level with none.
            // Example: root 5 has child 6, and 7 and 8 are under 6; the levels go [5], [6], [7,8],
            // [] and the result is 5, 6, 7, 8.
            level = children.stream().map(BaseEntity::getId).collect(Collectors.toList());
        }
        // BeanMapper turns each entity into a SceneSafetyCheckCategoryVO, keeping the
        // level-by-level order.
        return BeanMapper.mapList(all, SceneSafetyCheckCategoryVO.class);
    }
}
