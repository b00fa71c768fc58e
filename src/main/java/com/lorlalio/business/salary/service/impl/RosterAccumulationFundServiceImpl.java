/*
 * Maintains the housing-fund roster. updateAccumulationFund retires every active ("启用") record
 * that shares an incoming entity's ID card and saves that entity as the new active record.
 * updateAccumulationFundState passes a state update for a department to the mapper, and for one
 * specific department name it first makes an extra mapper call.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.RosterAccumulationFundEntity;
import com.lorlalio.business.salary.mapper.RosterAccumulationFundMapper;
import com.lorlalio.business.salary.service.IRosterAccumulationFundService;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 花名册公积金
 *
 */
@Service("rosterAccumulationFundService")
public class RosterAccumulationFundServiceImpl extends BaseServiceImpl<RosterAccumulationFundMapper, RosterAccumulationFundEntity> implements IRosterAccumulationFundService {
    @Override
    public void updateAccumulationFund(List<RosterAccumulationFundEntity> entities) {
        // Each entity gets its own query and batch save, so if two entries in one list share an ID
        // card, the second retires the first, which was saved just before.
        for (RosterAccumulationFundEntity entity : entities) {
            QueryParam param = new QueryParam();
            param.getParams().put("idCard", new Parameter("eq", entity.getIdCard()));
            param.getParams().put("dataState", new Parameter("eq", "启用"));
            List<RosterAccumulationFundEntity> rosterSocialSecurityEntities = queryList(param);
            if (CollectionUtils.isNotEmpty(rosterSocialSecurityEntities)) {
                for (RosterAccumulationFundEntity rosterSocialSecurityEntity : rosterSocialSecurityEntities) {
                    // A retired row keeps its start time and gets an end time of now, so the old
                    // and new periods meet at the time of the update.
                    rosterSocialSecurityEntity.setDataState("停用");
                    rosterSocialSecurityEntity.setEndTime(new Date());
                }
            }
            // Clearing id makes saveOrUpdateBatch insert the entity as a new row; it is saved in
            // the same batch as the rows it retires.
            entity.setId(null);
            entity.setDataState("启用");
            entity.setStartTime(new Date());
            rosterSocialSecurityEntities.add(entity);
            this.saveOrUpdateBatch(rosterSocialSecurityEntities);
        }
    }

    @Override
    public void updateAccumulationFundState(String socialDepartmentName) {
        //专门针对该公司做处理
        if("示例企业".equals(socialDepartmentName)){
            // Only for that exact department name, updateAccumulationFundStateLz runs first;
            // updateAccumulationFundState then runs for every name, including that one.
            baseMapper.updateAccumulationFundStateLz();
        }
        baseMapper.updateAccumulationFundState(socialDepartmentName);
    }
}
