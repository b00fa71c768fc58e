/*
 * Turns a ProjectRegisterVO into a MainOrgRecordEntity and persists it through the inherited
 * saveOrUpdate; all other operations come unchanged from BaseServiceImpl.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.MainOrgRecordEntity;
import com.lorlalio.business.market.mapper.MainOrgRecordMapper;
import com.lorlalio.business.market.service.IMainOrgRecordService;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName MainOrgRecordServiceImpl
 * @Description 主要责任人跟踪记录Service实现类
 */
@Service("mainOrgRecordService")
public class MainOrgRecordServiceImpl extends BaseServiceImpl<MainOrgRecordMapper,MainOrgRecordEntity> implements IMainOrgRecordService {
    /**
    * @Description 保存责任人记录
    * @param resp
    */
    @Override
    public void save(ProjectRegisterVO resp){
        // A fresh entity is built on each call, so nothing from an earlier record carries over.
        MainOrgRecordEntity entity =new MainOrgRecordEntity();
        // The register's own id becomes marketProjectId; a null resp throws NullPointerException
        // at this line.
        entity.setMarketProjectId(resp.getId());
        entity.setMainOrgId(resp.getMainOrgId());
        entity.setMainOrgName(resp.getMainOrgName());
        super.saveOrUpdate(entity,false);
    }
}
