/*
 * Output service that inherits the base service's generic operations and adds one project lookup
 * delegated straight to OutPutMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.OutPutEntity;
import com.lorlalio.business.pro.income.mapper.OutPutMapper;
import com.lorlalio.business.pro.income.service.IOutPutService;
import com.lorlalio.business.pro.income.vo.OutPutVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outPutService")
public class OutPutServiceImpl extends BaseServiceImpl<OutPutMapper, OutPutEntity> implements IOutPutService {
    @Autowired
    private OutPutMapper outPutMapper;

    /**
     * Returns whatever the mapper's selectProject yields for the id, with no extra checks.
     */
    @Override
    public OutPutVO selectProject(Long id) {
        return outPutMapper.selectProject(id);
    }
}
