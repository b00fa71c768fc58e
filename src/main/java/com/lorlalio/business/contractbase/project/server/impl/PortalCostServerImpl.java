/*
 * Provides add, edit, delete and per-project lookup of project cost records for the
 * PortalCostServer interface, with every read and write going through the single dao. Incoming
 * view objects are copied field by field onto a new entity, and saved or loaded entities are
 * copied onto a response object. Each failed precondition is reported as a BusinessException.
 */
package com.lorlalio.business.contractbase.project.server.impl;

import cn.hutool.core.bean.BeanUtil;

import com.lorlalio.business.contractbase.project.dao.PortalCostDao;
import com.lorlalio.business.contractbase.project.model.entity.PortalCostEntity;
import com.lorlalio.business.contractbase.project.model.res.PortalCostRes;
import com.lorlalio.business.contractbase.project.model.vo.PortalCostVo;
import com.lorlalio.business.contractbase.project.server.PortalCostServer;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
@RequiredArgsConstructor
public class PortalCostServerImpl implements PortalCostServer {
   /**
    * Injected through the Lombok-generated constructor; it serves both the lambdaQuery lookups by
    * projectId and the id-based CRUD calls.
    */
   private final PortalCostDao dao;



    /**
     * 新增项目成本信息
     *
     */

    @Override
    public PortalCostRes portalCostAdd(PortalCostVo portalCostVo){
        // Records are keyed by projectId here, so a second add for the same project is rejected
        // before anything is written.
        PortalCostEntity one = dao.lambdaQuery().eq(PortalCostEntity::getProjectId, portalCostVo.getProjectId()).one();
        if (Objects.nonNull(one)) {
            throw new BusinessException("信息存在，无法新增");
        }
        PortalCostEntity portalCostEntity = new PortalCostEntity();
        BeanUtil.copyProperties(portalCostVo,portalCostEntity);
        dao.save(portalCostEntity);
        PortalCostRes portalCostRes = new PortalCostRes();
        // The copy is taken after save, so the response carries whatever save set on the entity.
        BeanUtil.copyProperties(portalCostEntity,portalCostRes);
        return portalCostRes;
    }

    /**
     * 编辑项目成本信息
     *
     */

    @Override
    public PortalCostRes portalCostEdit(PortalCostVo portalCostVo){
        PortalCostEntity portalCostEntity = new PortalCostEntity();
        BeanUtil.copyProperties(portalCostVo, portalCostEntity);
        // The entity's id comes from the view object; a false result means no row matched, which
        // is reported as not existing.
        if (!dao.updateById(portalCostEntity)) {
            throw new BusinessException("信息不存在，无法编辑");
        }
        PortalCostRes portalCostRes = new PortalCostRes();
        BeanUtil.copyProperties(portalCostEntity,portalCostRes);
        return portalCostRes;
    }

    /**
     * 删除项目成本信息
     *
     */

    @Override
    public void portalCostDel(Long id){
        PortalCostEntity byId = dao.getById(id);
        if (Objects.isNull(byId)) {
            throw new BusinessException("信息不存在，无法删除");
        }
        // Any failure during removal is rethrown as a BusinessException carrying the underlying
        // message.
        try {
            dao.removeById(id);
        } catch (Exception e) {
            throw new BusinessException("删除失败，原因：" + e.getMessage());
        }
    }

    /**
     * 根据项目id获取项目成本详情
     *
     */

    @Override
    public PortalCostRes portalCostDetail(Long projectId){
        PortalCostRes portalCostRes = new PortalCostRes();
        // The lookup is by projectId, not by the record's own id that portalCostDel uses.
        PortalCostEntity portalCostEntity = dao.lambdaQuery().eq(PortalCostEntity::getProjectId, projectId).one();
        if(Objects.isNull(portalCostEntity)) {
            throw new BusinessException("信息不存在,projectId"+projectId);
        }
        BeanUtil.copyProperties(portalCostEntity,portalCostRes);
        return portalCostRes;
    }

}
