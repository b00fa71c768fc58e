/*
 * Imports work-record rows and saves them as new or updated ledger entries. Each incoming row is
 * resolved against project master data, the project's WBS nodes, a post dictionary and budget
 * stages, and a success flag and error text are set on the row. Incoming source ids are matched
 * against stored records: matched rows reuse the stored identity and bill code, and unmatched rows
 * get bill codes fetched in one batch. Rows that fail a lookup are still saved, carrying their
 * flag and message, and everything goes through a single batch save-or-update.
 */
package com.lorlalio.business.basedata.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.basedata.bean.BudgetStageEntity;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.business.basedata.bean.WorkRecordEntity;
import com.lorlalio.business.basedata.mapper.WorkRecordMapper;
import com.lorlalio.business.basedata.service.IBudgetStageService;
import com.lorlalio.business.basedata.service.IProjectRegisterService;
import com.lorlalio.business.basedata.service.IProjectWbsService;
import com.lorlalio.business.basedata.service.IWorkRecordService;
import com.lorlalio.business.basedata.vo.WorkRecordVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("workRecordService")
public class WorkRecordServiceImpl extends BaseServiceImpl<WorkRecordMapper, WorkRecordEntity> implements IWorkRecordService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IProjectRegisterService projectRegisterService;
    @Autowired
    private IProjectWbsService wbsService;
    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private IBudgetStageService budgetStageService;

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Rule code passed to the bill code service when numbering newly inserted records.
	 */
	private static final String BILL_CODE = "TCX_WORK_REDCORD";

    @Override
    public void saveWorkRecord(List<WorkRecordVO> saveData){
        List<String> projectCodes = new ArrayList<>();
        List<String> projectWbsCodes = new ArrayList<>();
        List<String> postNameS = new ArrayList<>();
        List<String> workTasks = new ArrayList<>();
		List<String> sourceIds = new ArrayList<>();
        for(WorkRecordVO item:saveData){
            // Every row starts as "0" and is set to "1" by any failed lookup below, so one failure
            // is enough to mark the row.
            item.setSuccessFlag("0");
            postNameS.add(item.getPostName());
            workTasks.add(item.getWorkTask());
            projectCodes.add(item.getProjectCode());
            projectWbsCodes.add(item.getWbsCode());
			sourceIds.add(item.getSourceId());
        }
        //项目主数据信息
        Map<String,ProjectRegisterEntity> projectRegisterMap = new HashMap<>();
        LambdaQueryWrapper<ProjectRegisterEntity> projectRegisterlqw = Wrappers.lambdaQuery();
        // Only rows with dr equal to 0 are matched, here and in the WBS and source-id queries.
        projectRegisterlqw.in(ProjectRegisterEntity::getCode,projectCodes).eq(ProjectRegisterEntity::getDr,0);
        List<ProjectRegisterEntity> projectRegisterList = projectRegisterService.list(projectRegisterlqw);
        List<Long> projectIds = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(projectRegisterList)){
            // If two projects share a code, the later row in the result replaces the earlier one.
            projectRegisterMap.putAll(projectRegisterList.stream().collect(Collectors.toMap(item->item.getCode(), Function.identity(),(v1, v2)->v2)));
            projectIds.addAll(projectRegisterList.stream().map(item->item.getId()).collect(Collectors.toList()));
        }
        //wbs编码
        Map<String,ProjectWbsEntity> projectWbsMap = new HashMap<>();
        // WBS nodes are only queried once at least one project resolved, because the WBS lookup
        // below needs a project id.
        if(CollectionUtil.isNotEmpty(projectIds)) {
            LambdaQueryWrapper<ProjectWbsEntity> wbslqw = Wrappers.lambdaQuery();
            wbslqw.in(ProjectWbsEntity::getCode, projectWbsCodes).in(ProjectWbsEntity::getProjectId, projectIds).eq(ProjectWbsEntity::getDr, 0);
            List<ProjectWbsEntity> projectWbsList = wbsService.list(wbslqw);
            if (CollectionUtil.isNotEmpty(projectWbsList)) {
                // The map is keyed by project id and WBS code, so one code in two projects keeps
                // one entry per project; a repeat within a project keeps the last row returned.
                projectWbsMap.putAll(projectWbsList.stream().collect(Collectors.toMap(item -> item.getProjectId() + "_" + item.getCode(), Function.identity(), (v1, v2) -> v2)));
            }
        }
        //岗位名称 字典
        Map<String,DefdocDetailVO> postMap = new HashMap<>();
        // Post names are keyed by dictionary entry name, so a row's post name must equal an entry
        // name exactly, and a repeated name keeps the last entry.
        CommonResponse<List<DefdocDetailVO>> defResrones = defdocApi.getDefDocByDefCode("tcx_hourlyType");
        for(DefdocDetailVO defdocDetailVO : defResrones.getData()){
            postMap.put(defdocDetailVO.getName(),defdocDetailVO);
        }
        //工作任务
        Map<String,Long> stageMap = new HashMap<>();
        QueryWrapper<BudgetStageEntity> stageWrapper = new QueryWrapper<>();
        // The wrapper has no conditions, so every budget stage is loaded.
        List<BudgetStageEntity> stageList = budgetStageService.list(stageWrapper);
        List<String> stageNameList = new ArrayList<>();
        for (BudgetStageEntity en:stageList
        ) {
            if(org.apache.commons.lang3.StringUtils.isNotBlank(en.getTaskContrast())){
                stageNameList.add(en.getTaskContrast());
                stageMap.put(en.getTaskContrast(),en.getId());
            }
        }
        Map<String,String> budgetTaskMap = new HashMap<>();
        // For each work task, the first stage text that contains it is recorded; for example a
        // task "design" would match a stage text "detail design" if that comes first.
        if(saveData != null && saveData.size() > 0){
            for(WorkRecordVO saveDatum:saveData){
                for(String s:stageNameList){
                    if(saveDatum.getWorkTask() != null && s.contains(saveDatum.getWorkTask())){
                        budgetTaskMap.put(saveDatum.getWorkTask(),s);
                        break;
                    }
                }
            }
        }
        // Lookup failures never stop processing: each miss appends a message, and all messages for
        // a row are joined with commas into its error text.
        for(WorkRecordVO saveDatum:saveData){
            List<String> errMsgList = new ArrayList<>();
            //项目信息
            ProjectRegisterEntity projectRegisterEntity = projectRegisterMap.get(saveDatum.getProjectCode());
            if(null != projectRegisterEntity){
                saveDatum.setProjectId(projectRegisterEntity.getId());
                saveDatum.setProjectName(projectRegisterEntity.getName());
                saveDatum.setOrgId(projectRegisterEntity.getProjectDepartmentId());
            }
            else{
                saveDatum.setSuccessFlag("1");
                errMsgList.add("未获取到项目编码为：【"+saveDatum.getProjectCode()+"】的项目数据");
            }
            //wbs信息
            ProjectWbsEntity projectWbsEntity = null == projectRegisterEntity ? null : projectWbsMap.get(projectRegisterEntity.getId() + "_" + saveDatum.getWbsCode());
            if(null != projectWbsEntity){
                saveDatum.setWbsId(projectWbsEntity.getId());
                saveDatum.setWbsName(projectWbsEntity.getName());
            }
            else{
                saveDatum.setSuccessFlag("1");
                errMsgList.add("未获取到项目wbs编码为：【"+saveDatum.getWbsCode()+"】的项目wbs数据");
            }
            //岗位
            DefdocDetailVO postDoc= postMap.get(saveDatum.getPostName());
            if(null != postDoc){
                saveDatum.setPostId(postDoc.getId());
            }
            else{
                saveDatum.setSuccessFlag("1");
                errMsgList.add("未获取到岗位为：【"+saveDatum.getPostName()+"】的岗位信息");
            }
            //工作任务名称
            String budgetTaskContrast=budgetTaskMap.get(saveDatum.getWorkTask());
            // Rows that resolved fully keep their error text unset.
            if(CollectionUtil.isNotEmpty(errMsgList)){
                saveDatum.setErrMsg(StringUtils.join(errMsgList,","));
            }
        }
        //判断新增还是更新
        //根据来源id查询台账
        List<WorkRecordVO> resultList = new ArrayList<>();
        List<WorkRecordEntity> checkOrderList = new ArrayList<>();
        LambdaQueryWrapper<WorkRecordEntity> lqw = Wrappers.lambdaQuery();
        // Existing records are found by source id to decide insert versus update.
        lqw.in(WorkRecordEntity::getSourceId,sourceIds).eq(WorkRecordEntity::getDr,0);
        List<WorkRecordEntity> list = super.list(lqw);
		int billCodeeInt = 0;
		if(CollectionUtil.isNotEmpty(list)){
			List<String> havIds = new ArrayList<>();
			List<String> notIncontent = new ArrayList<>();
			HashMap<String,WorkRecordEntity> havMap = new HashMap<>();
			// If several stored records share a source id, the map keeps the last one and that
			// record is the one updated.
			for(WorkRecordEntity saveDatum : list){
				havIds.add(saveDatum.getSourceId());
				havMap.put(saveDatum.getSourceId(),saveDatum);
			}
			//新增记录需要的单据编码数量
			for(WorkRecordVO saveDatum : saveData){
				// The count must equal the number of rows taking the new-record branch below,
				// since each of them consumes one returned code in order; for example 3 rows with
				// 1 stored source id request 2 codes, assigned at indexes 0 and 1.
				if(!havIds.contains(saveDatum.getSourceId())){
					billCodeeInt ++;
				}
			}
			CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), billCodeeInt);
			int i = 0;
			for(WorkRecordVO saveDatum : saveData){
				// A matched row takes over the stored id, tenant, creation data, version, state
				// and bill code, so saving updates that record instead of adding one.
				if(havIds.contains(saveDatum.getSourceId())){
					WorkRecordEntity entity = havMap.get(saveDatum.getSourceId());
					saveDatum.setId(entity.getId());
					saveDatum.setTenantId(entity.getTenantId());
					saveDatum.setCreateTime(entity.getCreateTime());
					saveDatum.setCreateUserCode(entity.getCreateUserCode());
					saveDatum.setVersion(entity.getVersion());
					saveDatum.setBillState(entity.getBillState());
					saveDatum.setBillCode(entity.getBillCode());
					resultList.add(saveDatum);
				}else {
					// A cleared id makes the batch save insert the row.
					saveDatum.setId(null);
					saveDatum.setBillCode(billCode.getData().get(i));
					i++;
					resultList.add(saveDatum);
				}
			}
		}else{
			// With no stored matches every row is new, so one code is requested per row; an empty
			// input requests zero codes and nothing is saved.
			billCodeeInt = saveData.size();
			CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), billCodeeInt);
			int i = 0;
			for (WorkRecordVO item : saveData) {
				item.setId(null);
				item.setBillCode(billCode.getData().get(i));
				i++;
			}
			resultList.addAll(saveData);
		}
		if(CollectionUtil.isNotEmpty(resultList)){
			// Rows are mapped to entities and saved in one batch sized to the whole list.
			super.saveOrUpdateBatch(BeanMapper.mapList(resultList, WorkRecordEntity.class), resultList.size());
		}
    }
}
