package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.MainOrgRecordEntity;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IMainOrgRecordService
 * @Description 主要责任人跟踪记录Service
 */
public interface IMainOrgRecordService extends IBaseService<MainOrgRecordEntity> {
    /**
    * @Description 保存责任人记录
    * @param resp
    */
    public void save(ProjectRegisterVO resp);
}
