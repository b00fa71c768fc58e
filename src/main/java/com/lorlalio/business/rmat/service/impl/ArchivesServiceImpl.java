/*
 * Maps archive VOs to entities and back around the base service's reads and writes. turnSwitch
 * flips one archive's enable state. queryByIds builds an id-keyed map, which queryIds turns into a
 * list.
 */
package com.lorlalio.business.rmat.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.rmat.bean.ArchivesEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.mapper.ArchivesMapper;
import com.lorlalio.business.rmat.service.IArchivesService;
import com.lorlalio.business.rmat.vo.ArchivesVO;
import com.lorlalio.business.rmat.vo.ArchivesVOS;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 周转材档案 service: the archives are read by id (of one org when it is given) and saved as they
 * come.
 */
@Service("archivesService")
public class ArchivesServiceImpl extends BaseServiceImpl<ArchivesMapper, ArchivesEntity> implements IArchivesService {

    @Override
    public List<ArchivesVO> saveOrUpdate(List<ArchivesVO> archivesList) {
        // The VOs are built from the entities after saveOrUpdateBatch, so any id the batch save
        // sets on the entities appears in the returned list.
        List<ArchivesEntity> entities = BeanMapper.mapList(archivesList, ArchivesEntity.class);
        saveOrUpdateBatch(entities);
        return BeanMapper.mapList(entities, ArchivesVO.class);
    }

    @Override
    public List<ArchivesVO> saveCategory(List<ArchivesVO> archivesList) {
        throw new UnsupportedOperationException("saveCategory: no caller in the program");
    }

    @Override
    public String turnSwitch(Long id) {
        // An unknown id gives null here, and the next line then throws NullPointerException.
        ArchivesEntity entity = getById(id);
        // YES becomes NO, and any other value, null included, becomes YES.
        entity.setEnableState(RmatCommonConsts.YES.equals(entity.getEnableState()) ? RmatCommonConsts.NO : RmatCommonConsts.YES);
        updateById(entity);
        // The message is chosen from the state just written.
        return RmatCommonConsts.YES.equals(entity.getEnableState()) ? "启用成功！" : "停用成功！";
    }

    @Override
    public ArchivesVO queryArchives(ArchivesVO archivesVO) {
        return BeanMapper.map(getById(archivesVO.getId()), ArchivesVO.class);
    }

    @Override
    public Map<Long, ArchivesVO> queryByIds(List<Long> archivesIds, Long paramOrgId) {
        // A null or empty id list returns an empty map without running a query.
        if (CollectionUtils.isEmpty(archivesIds)) {
            return new java.util.HashMap<>();
        }
        QueryWrapper<ArchivesEntity> wrapper = new QueryWrapper<ArchivesEntity>().in("id", archivesIds);
        if (paramOrgId != null) {
            // With an org id, archives of other orgs are left out even when their ids were asked
            // for.
            wrapper.eq("org_id", paramOrgId);
        }
        // Ids that match no row are simply absent from the map, so it may hold fewer entries than
        // ids were given.
        return BeanMapper.mapList(list(wrapper), ArchivesVO.class).stream()
                .collect(Collectors.toMap(ArchivesVO::getId, Function.identity()));
    }

    @Override
    public List<ArchivesVO> queryIds(ArchivesVOS archivesVOS) {
        // The values come from a hash map, so the list order need not follow the order of the
        // given ids.
        return new ArrayList<>(queryByIds(archivesVOS.getIds(), archivesVOS.getOrgId()).values());
    }

    @Override
    public List<ArchivesEntity> geMaterialDetail(QueryWrapper queryWrapper) {
        // The caller's wrapper is passed to list unchanged.
        return list(queryWrapper);
    }
}
