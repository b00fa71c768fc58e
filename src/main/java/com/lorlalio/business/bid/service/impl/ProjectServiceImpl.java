/*
 * Updates project rows. updateBidStatus builds a single partial update from whichever status
 * fields of a ProjectVO are non-null, and updateEffectFlag sets one named column. The
 * registration-data and tender approval callbacks call updateBidStatus to set the project's flags
 * when those bills are approved or un-approved.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.mapper.ProjectMapper;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.service.IRegisDataService;
import com.lorlalio.business.bid.vo.ProjectVO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectService")
public class ProjectServiceImpl extends BaseServiceImpl<ProjectMapper, ProjectEntity> implements IProjectService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IRegisDataService dataService;

    @Override
    public void updateBidStatus(ProjectVO entity) {
        // Only non-null VO fields become set clauses, so callers fill in just the flags they want
        // changed and leave the rest of the row untouched.
        LambdaUpdateWrapper<ProjectEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, entity.getId());
        if(entity.getBidStatus()!=null)
            updateWrapper.set(ProjectEntity::getBidStatus, entity.getBidStatus());
        //资格预审
        if(entity.getPrequalificationFlag()!=null){
            updateWrapper.set(ProjectEntity::getPrequalificationFlag, entity.getPrequalificationFlag());
            logger.info("项目：{}修改 资格预审:{}",entity.getId(),entity.getPrequalificationFlag());
        }
        //报名资料
        if(entity.getRegistDataFlag()!=null){
            QueryWrapper registrationQuery = new QueryWrapper();
            // When registDataFlag is present, memo must be non-null because equals is called on
            // it. The value "add" writes the given flag directly, and any other value recomputes
            // the flag from the data.
            if(entity.getMemo().equals("add")){
                updateWrapper.set(ProjectEntity::getRegistDataFlag, entity.getRegistDataFlag());
            }else{
                // Recount path: counts this project's registration data rows with dr = 0 and
                // bill_state committed or passed. For example, one passed and one committed row
                // give countReg 2 and the flag becomes 1, while zero such rows give 0. On this
                // path the flag value passed in is never written.
                ArrayList<Integer> billState = new ArrayList<>();
                billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
                billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
                registrationQuery.eq("project_id", entity.getId());
                registrationQuery.eq("dr", 0);
                registrationQuery.in("bill_state", billState);
                long countReg = dataService.count(registrationQuery);
                if (countReg > 0) {
                    //有已提交或已通过的报名资料，修改报名资料标识为 1
                    updateWrapper.set(ProjectEntity::getRegistDataFlag, 1);
                } else {
                    //没有  修改报名资料标识为  0
                    updateWrapper.set(ProjectEntity::getRegistDataFlag, 0);
                }
            }
        }

        //标书购买
        if(entity.getTenderFlag()!=null){
            updateWrapper.set(ProjectEntity::getTenderFlag, entity.getTenderFlag());
            logger.info("项目：{}修改 标书:{}",entity.getId(),entity.getTenderFlag());
        }
        // Issues one update statement per call, filtered by project id.
        super.update(updateWrapper);
    }

    @Override
    public void updateEffectFlag(Long projectId, String column,Integer effectFlag) {
        UpdateWrapper<ProjectEntity> updateWrapper = new UpdateWrapper<>();
        // column is a database column name used directly in the set clause. For example,
        // effectFlag 1 sets that column to 1 on the row whose id is projectId.
        updateWrapper.eq("id", projectId);
        updateWrapper.set(column, effectFlag);
        super.update(updateWrapper);
    }
}
