/*
 * Declares the service for ApplyEntity records on top of IBaseService, adding a save-or-update
 * that returns a CommonResponse, a lookup by id, batch deletion from ApplyVO objects and two tree
 * queries, one of them filtered by a map.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ApplyEntity;
import com.lorlalio.business.rmat.vo.ApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 材料计划申请单主表接口
 *
 */
public interface IApplyService extends IBaseService<ApplyEntity> {

    CommonResponse<ApplyVO> saveOrUpdate(ApplyVO applyVO);

    ApplyVO queryDetail(Long id);

    void deleteApply(List<ApplyVO> applyVOList);

    List<ApplyVO> applyTree();

    List<ApplyVO> queryListTree(Map<String, Object> map);
}
