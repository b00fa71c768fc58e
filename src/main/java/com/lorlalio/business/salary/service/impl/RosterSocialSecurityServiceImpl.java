/*
 * Replaces the 启用 social security rows of an idCard: the current rows are set to 停用 with an end
 * time, and the incoming entity is saved as a new 启用 row. It reads and writes through the
 * inherited queryList and saveOrUpdateBatch one incoming entity at a time, and it runs
 * department-wide state updates through the mapper.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.RosterSocialSecurityEntity;
import com.lorlalio.business.salary.mapper.RosterSocialSecurityMapper;
import com.lorlalio.business.salary.service.IRosterSocialSecurityService;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("rosterSocialSecurityService")
public class RosterSocialSecurityServiceImpl extends BaseServiceImpl<RosterSocialSecurityMapper, RosterSocialSecurityEntity> implements IRosterSocialSecurityService {

    @Override
    public void updateSocialSecurity(List<RosterSocialSecurityEntity> rosterSocialSecurityEntitys) {
        for(RosterSocialSecurityEntity rosterSocialSecurityEntity : rosterSocialSecurityEntitys){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("idCard", new Parameter("eq", rosterSocialSecurityEntity.getIdCard()));
            queryParam.getParams().put("dataState", new Parameter("eq", "启用"));
            // Only rows whose dataState equals 启用 are returned, so rows that are already 停用 keep
            // their earlier end time.
            List<RosterSocialSecurityEntity> rosterSocialSecurityList = this.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(rosterSocialSecurityList)) {
                for (RosterSocialSecurityEntity entity : rosterSocialSecurityList) {
                    entity.setDataState("停用");
                    entity.setEndTime(new Date());
                }
            }

            // Clearing the id makes saveOrUpdateBatch insert a new row instead of overwriting the
            // record the caller's id pointed to.
            rosterSocialSecurityEntity.setId(null);
            rosterSocialSecurityEntity.setDataState("启用");
            rosterSocialSecurityEntity.setStartTime(new Date());
            rosterSocialSecurityList.add(rosterSocialSecurityEntity);
            // Saving each entity on its own lets later entities see it: with two inputs for idCard
            // X, the second query finds the first input's new 启用 row and closes it, so the second
            // stays 启用.
            this.saveOrUpdateBatch(rosterSocialSecurityList);
        }
    }

    @Override
    public void updateSocialSecurityState(String departmentName) {
        // Putting the literal first means a null departmentName skips this branch instead of
        // throwing.
        if("郑州一建集团有限公司".equals(departmentName)){
            //该单位需额外执行一次状态更新
            baseMapper.updateSocialSecurityStateLz();
        }
        // Runs for every department, including the special one, and only after that department's
        // extra update.
        baseMapper.updateSocialSecurityState(departmentName);
    }
}
