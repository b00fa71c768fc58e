/*
 * Declares the management fee settings service: batch save and query of ManageSetVO lists, and a
 * status change by id that returns a String.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ManageSetEntity;
import com.lorlalio.business.rmat.vo.ManageSetVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 周转材料管理费设置 服务类
 * </p>
 *
 */
public interface IManageSetService extends IBaseService<ManageSetEntity> {
    List<ManageSetVO> saveOrUpdate(List<ManageSetVO> manageSetVOList);

    List<ManageSetVO> queryManageSet(List<ManageSetVO> manageSetVOList);

    String changeStatus(Long id, Integer status);
}
