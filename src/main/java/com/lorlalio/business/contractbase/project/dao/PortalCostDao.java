/*
 * Data-access contract for PortalCostEntity that offers only the generic MyBatis-Plus service
 * operations.
 */
package com.lorlalio.business.contractbase.project.dao;

import com.baomidou.mybatisplus.extension.service.IService;
import com.lorlalio.business.contractbase.project.model.entity.PortalCostEntity;

public interface PortalCostDao extends IService<PortalCostEntity> {

}
