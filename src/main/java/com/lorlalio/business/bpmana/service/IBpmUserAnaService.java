/*
 * The service contract for the task-history entity: the IBaseService operations plus one paged
 * query whose filter the caller supplies as a QueryWrapper and whose rows come back as
 * BpmUserAnaVO.
 */
package com.lorlalio.business.bpmana.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.vo.BpmUserAnaVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBpmUserAnaService extends IBaseService<BpmUserAnaEntity> {

    public List<BpmUserAnaVO> queryUserAnaList(Page<BpmUserAnaVO> page, QueryWrapper queryWrapper);
}
