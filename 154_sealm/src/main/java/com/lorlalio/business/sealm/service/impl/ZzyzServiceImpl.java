/*
 * Spring service that exposes ten paged list queries, each delegating directly to the same-named
 * method on the ZzyzMapper held by the base class. Every method passes the caller's Page and
 * QueryWrapper through unchanged and returns the mapper's list as is, with no filtering, mapping
 * or checks of its own. The first query yields ZzyzVO rows and the other nine yield ContractVO
 * rows.
 */
package com.lorlalio.business.sealm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sealm.bean.ZzyzEntity;
import com.lorlalio.business.sealm.mapper.ZzyzMapper;
import com.lorlalio.business.sealm.service.IZzyzService;
import com.lorlalio.business.sealm.vo.ContractVO;
import com.lorlalio.business.sealm.vo.ZzyzVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The bean name lets callers inject this implementation by name as well as through IZzyzService.
 */
@Service("zzyzService")
public class ZzyzServiceImpl extends BaseServiceImpl<ZzyzMapper, ZzyzEntity> implements IZzyzService {

    /**
     * Query conditions come entirely from the wrapper built by the caller; a null or empty wrapper
     * reaches the mapper as it is.
     */
    @Override
    public List<ZzyzVO> queryStoreInstoreData(Page<ZzyzVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.queryStoreInstoreData(page,queryWrapper);
    }

    @Override
    public List<ContractVO> queryJxsbcgData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.queryJxsbcgData(page,queryWrapper);
    }

    @Override
    public List<ContractVO> queryJxsbzlData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.queryJxsbzlData(page,queryWrapper);
    }

    @Override
    public List<ContractVO> queryJxsbacData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.queryJxsbacData(page,queryWrapper);
    }

    @Override
    public List<ContractVO> refSghtData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.refSghtData(page,queryWrapper);
    }

    @Override
    public List<ContractVO> refClcgData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.refClcgData(page,queryWrapper);
    }

    @Override
    public List<ContractVO> refFbData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.refFbData(page,queryWrapper);
    }

    @Override
    public List<ContractVO> refQtzcData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.refQtzcData(page,queryWrapper);
    }

    /**
     * Distinct from refQtzcData: each calls its own mapper method, so the two need not return the
     * same rows for the same page and wrapper.
     */
    @Override
    public List<ContractVO> refQtzc1Data(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.refQtzc1Data(page,queryWrapper);
    }

    @Override
    public List<ContractVO> refZzcData(Page<ContractVO> page, QueryWrapper queryWrapper){
        return super.baseMapper.refZzcData(page,queryWrapper);
    }


}
