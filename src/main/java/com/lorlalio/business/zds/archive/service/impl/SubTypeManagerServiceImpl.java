/*
 * Finds the approver rows of a set of sub types, on top of the CRUD inherited from
 * BaseServiceImpl, as the bean subTypeManagerService.
 */
package com.lorlalio.business.zds.archive.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zds.archive.bean.SubTypeManagerEntity;
import com.lorlalio.business.zds.archive.mapper.SubTypeManagerMapper;
import com.lorlalio.business.zds.archive.service.ISubTypeManagerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("subTypeManagerService")
public class SubTypeManagerServiceImpl extends BaseServiceImpl<SubTypeManagerMapper, SubTypeManagerEntity> implements ISubTypeManagerService {

    @Override
    public List<SubTypeManagerEntity> getAllBySubTypeIds(List<Long> subTypeIds) {
        // Null or empty ids give Collections.emptyList(), which cannot be added to, and run no
        // query.
        if (CollectionUtils.isEmpty(subTypeIds)) {
            return Collections.emptyList();
        }
        // One query over sub_type_id returns every matching row, so one sub type may yield several
        // approvers, in database order.
        return super.list(new QueryWrapper<SubTypeManagerEntity>().in("sub_type_id", subTypeIds));
    }
}
