/*
 * saveOrUpdate rewrites an expert's whole set of field rows from one string, and the two queries
 * find experts by an exact field name.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertFieldDetailEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertFieldDetailMapper;
import com.lorlalio.business.tender.expert.service.IExpertFieldDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 专家专业领域: an expert's fields are stored one row a field (the field string lists them,
 * separated by commas); saving an expert's fields replaces those he had.
 */
@Service("expertFieldDetailService")
public class ExpertFieldDetailServiceImpl extends BaseServiceImpl<ExpertFieldDetailMapper, ExpertFieldDetailEntity> implements IExpertFieldDetailService {

    @Override
    public void saveOrUpdate(Long expertId, String field) {
        // Deleting first makes the save a replacement: calling it twice with the same string
        // leaves one set of rows, not two.
        lambdaUpdate().eq(ExpertFieldDetailEntity::getExpertId, expertId).remove();
        // defaultString turns null into an empty string, which split maps to no tokens, so null or
        // empty clears the expert's fields; split drops empty tokens, so "a,,b" yields two, while
        // "a,a" saves two equal rows.
        for (String name : StringUtils.split(StringUtils.defaultString(field), ',')) {
            ExpertFieldDetailEntity entity = new ExpertFieldDetailEntity();
            entity.setExpertId(expertId);
            // Trimming stores " road" as "road"; a token of only spaces becomes an empty name.
            entity.setFieldName(name.trim());
            save(entity);
        }
    }

    @Override
    public void removes(List<Long> fieldDetailIdsList) {
        removeByIds(fieldDetailIdsList);
    }

    @Override
    public List<Long> queryExpertIds(String field) {
        // Matches the name exactly, so the caller must pass a trimmed name; one expert id comes
        // back per matching row.
        return lambdaQuery().eq(ExpertFieldDetailEntity::getFieldName, field).list().stream()
                .map(ExpertFieldDetailEntity::getExpertId).collect(Collectors.toList());
    }

    @Override
    public List<String> queryExpertIdsTwo(String field) {
        // Same ids as decimal text in the same order: 42 becomes "42".
        return queryExpertIds(field).stream().map(String::valueOf).collect(Collectors.toList());
    }
}
