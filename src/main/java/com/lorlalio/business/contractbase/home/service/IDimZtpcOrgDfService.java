/*
 * Declares the organisation service for DimZtpcOrgDfEntity, adding getXZOrgInfo, which
 * DimZtpcOrgDfServiceImpl answers with a tree of VO roots.
 */
package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.bean.DimZtpcOrgDfEntity;
import com.lorlalio.business.contractbase.home.vo.DimZtpcOrgDfVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 组织机构
 *
 */
public interface IDimZtpcOrgDfService  extends IBaseService<DimZtpcOrgDfEntity>{

    List<DimZtpcOrgDfVO> getXZOrgInfo();
}
