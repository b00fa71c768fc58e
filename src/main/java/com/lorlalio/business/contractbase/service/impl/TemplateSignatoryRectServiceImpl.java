/*
 * Spring bean templateSignatoryRectService for template signatory rectangles, with the inherited
 * base operations plus batch removal.
 */
package com.lorlalio.business.contractbase.service.impl;

import com.lorlalio.business.contractbase.entity.TemplateSignatoryRectEntity;
import com.lorlalio.business.contractbase.mapper.TemplateSignatoryRectMapper;
import com.lorlalio.business.contractbase.service.ITemplateSignatoryRectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("templateSignatoryRectService")
public class TemplateSignatoryRectServiceImpl extends BaseServiceImpl<TemplateSignatoryRectMapper, TemplateSignatoryRectEntity> implements ITemplateSignatoryRectService {

    /**
     * Field-injected mapper that batchRemove calls.
     */
    @Autowired
    private TemplateSignatoryRectMapper mapper;

    @Override
    public void batchRemove(List<Long> ids) {
        // The whole id list goes to the mapper in one call, and an empty or null list is passed on
        // as is.
        mapper.batchRemove(ids);
    }
}
