/*
 * Spring bean temporaryClauseService that inherits base persistence from BaseServiceImpl and adds
 * the bulk deleteByIds that ITemporaryClauseService requires.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryClauseEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryClauseMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("temporaryClauseService")
public class TemporaryClauseServiceImpl extends BaseServiceImpl<TemporaryClauseMapper, TemporaryClauseEntity> implements ITemporaryClauseService {
    /**
     * This mapper is injected as its own field so that deleteByIds can call the mapper method of
     * the same name.
     */
    @Autowired
    private TemporaryClauseMapper temporaryClauseMapper;
    @Override
    public void deleteByIds(List<Long> collect) {
        // The list is forwarded as is, and this method adds no checks of its own.
        temporaryClauseMapper.deleteByIds(collect);
    }

}
