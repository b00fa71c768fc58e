/*
 * Contract for the personal diary header service: on top of the base CRUD service for PersonEntity
 * it adds paged queries and a save-or-update that work through PersonVO wrapped in CommonResponse,
 * and a count of uncommitted diaries among a set of ids.
 */
package com.lorlalio.business.probuilddiary.person.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.business.probuilddiary.person.vo.PersonVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Set;

/**
 * 个人日志主服务接口
 *
 */
public interface IPersonService  extends IBaseService<PersonEntity> {

    /**
     * 平台分页查询API列表
     *
     * @param queryParam
     * @return CommonResponse<IPage < PersonVO>>
     */
    CommonResponse<IPage<PersonVO>> newQuery(QueryParam queryParam);

    /**
     * 平台保存方法API保存或更新
     *
     * @param vo
     * @return CommonResponse<PersonVO>
     */
    CommonResponse<PersonVO> newSaveOrUpdate(PersonVO vo);

    /**
     * 查询未提交状态个人日志
     *
     * @param ids
     * @return uncommitedState
     */
    Integer countUncommitedState(Set<Long> ids);

    /**
     * Like newQuery, it takes a QueryParam and returns a CommonResponse holding a page of
     * PersonVO.
     */
    CommonResponse<IPage<PersonVO>> newQueryPersion(QueryParam queryParam);
}
