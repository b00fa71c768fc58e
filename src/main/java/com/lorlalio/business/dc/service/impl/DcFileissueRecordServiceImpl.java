/*
 * Serves file issue records on top of BaseServiceImpl, adding a child query by source id and a
 * VO-based save. saveOrUpdate maps the VO to an entity, saves it through the injected service bean
 * and maps the entity back to a new VO.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcFileissueRecordEntity;
import com.lorlalio.business.dc.mapper.DcFileissueRecordMapper;
import com.lorlalio.business.dc.service.IDcFileissueRecordService;
import com.lorlalio.business.dc.vo.DcFileissueRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dcFileissueRecordService")
public class DcFileissueRecordServiceImpl extends BaseServiceImpl<DcFileissueRecordMapper, DcFileissueRecordEntity> implements IDcFileissueRecordService {

    @Autowired
    private DcFileissueRecordMapper mapper;
    /**
     * The service is injected into itself, so saveOrUpdate below reaches the two-argument entity
     * method through the Spring bean rather than through this.
     */
    @Autowired
    private IDcFileissueRecordService service;

    /**
     * Returns the mapper's records for sourceId as they come.
     */
    @Override
    public List<DcFileissueRecordEntity> queryChildren(Long sourceId) {

        return mapper.queryChildren(sourceId);
    }

    /**
     * VO and entity are separate objects; whatever the save writes onto the entity reaches the
     * caller only because the entity is mapped back afterwards.
     */
    @Override
    public DcFileissueRecordVO saveOrUpdate(DcFileissueRecordVO saveOrUpdateVO) {
        DcFileissueRecordEntity entity= BeanMapper.map(saveOrUpdateVO,DcFileissueRecordEntity.class);
        service.saveOrUpdate(entity,false);
        return BeanMapper.map(entity,DcFileissueRecordVO.class);
    }
}
