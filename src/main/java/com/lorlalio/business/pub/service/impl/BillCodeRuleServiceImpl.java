/*
 * Serves bill code rules under the bean name pubBillCodeRuleService, taking CRUD from
 * BaseServiceImpl over PubBillCodeRuleMapper and adding one lookup that returns a file category
 * node with its parent id.
 */
package com.lorlalio.business.pub.service.impl;

import com.lorlalio.business.pub.bean.BillCodeRuleEntity;
import com.lorlalio.business.pub.mapper.PubBillCodeRuleMapper;
import com.lorlalio.business.pub.service.IBillCodeRuleService;
import com.lorlalio.business.pub.vo.DcFileTypeQuery;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named apart from ztpccom's billCodeRuleService, which the ztpccom service holds beside pub.
 */
@Service("pubBillCodeRuleService")
public class BillCodeRuleServiceImpl extends BaseServiceImpl<PubBillCodeRuleMapper, BillCodeRuleEntity> implements IBillCodeRuleService {

    @Override
    public DcFileTypeQuery dcFileTypeQuery(Long categoryId) {
        // A null category id returns null at once without calling the mapper, so callers must
        // expect null for that input. Any other id is passed to the mapper's dcFileTypeQuery and
        // its result is returned unchanged.
        return categoryId == null ? null : baseMapper.dcFileTypeQuery(categoryId);
    }
}
