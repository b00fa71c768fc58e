/*
 * Spring bean proManageService that implements IProManageService by passing the call straight to
 * ProManageMapper.queryProManage, without changing the list.
 */
package com.lorlalio.business.dataexchange.service.impl;

import com.lorlalio.business.dataexchange.bean.ProManageEntity;
import com.lorlalio.business.dataexchange.mapper.ProManageMapper;
import com.lorlalio.business.dataexchange.service.IProManageService;
import com.lorlalio.business.dataexchange.vo.ProManageVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("proManageService")
public class ProManageServiceimpl extends BaseServiceImpl<ProManageMapper, ProManageEntity> implements IProManageService {

    @Autowired
    private ProManageMapper proManageMapper;
    /**
     * The bean also inherits the generic BaseServiceImpl operations, but IProManageService exposes
     * only this query, so callers typed by that interface see just this method.
     */
    @Override
    public List<ProManageVO> queryProManageInfo() {
        return proManageMapper.queryProManage();
    }
}
