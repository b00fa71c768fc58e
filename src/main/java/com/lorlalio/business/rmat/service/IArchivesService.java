/*
 * Declares the archives service for ArchivesEntity. It offers batch save and category save of
 * ArchivesVO lists, a switch toggle by id that returns a String, and lookups by VO, by id list and
 * by a MyBatis-Plus QueryWrapper.
 */
package com.lorlalio.business.rmat.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.rmat.bean.ArchivesEntity;
import com.lorlalio.business.rmat.vo.ArchivesVO;
import com.lorlalio.business.rmat.vo.ArchivesVOS;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IArchivesService extends IBaseService<ArchivesEntity> {

    List<ArchivesVO> saveOrUpdate(List<ArchivesVO> archivesList);
    List<ArchivesVO> saveCategory(List<ArchivesVO> archivesList);

    public String turnSwitch(Long id);

    ArchivesVO queryArchives(ArchivesVO archivesVO);

    /**
     * Returns a map keyed by Long archive id, and paramOrgId is passed alongside the id list.
     */
    Map<Long, ArchivesVO> queryByIds(List<Long> archivesIds, Long paramOrgId);

    List<ArchivesVO> queryIds(ArchivesVOS archivesVOS);

    List<ArchivesEntity> geMaterialDetail(QueryWrapper queryWrapper);

}
