/*
 * Declares the service for ZzyzEntity records. On top of the CRUD inherited from IBaseService, it
 * adds paged list queries. Each query takes a MyBatis-Plus Page that holds the paging state and a
 * QueryWrapper that carries the caller's filter, and returns the rows for one page.
 */
package com.lorlalio.business.sealm.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sealm.bean.ZzyzEntity;
import com.lorlalio.business.sealm.vo.ContractVO;
import com.lorlalio.business.sealm.vo.ZzyzVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 证照印章
 */
public interface IZzyzService extends IBaseService<ZzyzEntity> {
    /**
     * This is the only query here whose rows are ZzyzVO. The nine below all return ContractVO and
     * share the same page-plus-wrapper signature.
     */
    List<ZzyzVO> queryStoreInstoreData(Page<ZzyzVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> queryJxsbcgData(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> queryJxsbzlData(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> queryJxsbacData(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> refSghtData(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> refClcgData(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> refFbData(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> refQtzcData(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> refQtzc1Data(Page<ContractVO> pages, QueryWrapper queryWrapper);

    List<ContractVO> refZzcData(Page<ContractVO> pages, QueryWrapper queryWrapper);
}
