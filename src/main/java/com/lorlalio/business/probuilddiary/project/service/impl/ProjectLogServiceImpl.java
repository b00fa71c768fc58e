/*
 * Keeps one project log per project and day and copies personal log rows into it.
 * personLogConvertToProjectLog and the per-row methods first find or create the project log. They
 * then copy each personal row into the matching project-log table, tagged with projectLogId and
 * personId, and finally mark the personal log gathered. deleteAllDataByPersonId reverses this: it
 * removes one personal log's rows from all ten tables, then drops the project log once no table
 * refers to it. countBillNum and checkPersonBillState count the personal logs of the same project
 * and day, refusing while any is uncommitted.
 */
package com.lorlalio.business.probuilddiary.project.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.probuilddiary.person.bean.PersonDetailEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonEquipmentEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonExamineEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonInformationEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonMaterialEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonOtherEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonQualityEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonSafetyEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonTypeEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonMapper;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogDetailEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEquipmentEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogExamineEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogInformationEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogMaterialEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogOtherEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogQualityEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogSafetyEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogScheduleEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogTypeEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogDetailMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogEquipmentMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogExamineMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogInformationMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogMaterialMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogOtherMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogQualityMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogSafetyMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogScheduleMapper;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogTypeMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The project log of a project and day: approved personal logs of that project and day are gathered
 * into it (their rows, marked with the personal log's id), and taken out again when they are withdrawn.
 */
@Service("projectLogService")
public class ProjectLogServiceImpl extends BaseServiceImpl<ProjectLogMapper, ProjectLogEntity> implements IProjectLogService {

    /**
     * Used only by warn.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Reads personal logs for countBillNum and writes their gather_flag in gathered.
     */
    @Autowired
    private PersonMapper personMapper;
    /**
     * One mapper per project-log row table. deleteAllDataByPersonId lists all ten of them to check
     * whether a project log still has rows.
     */
    @Autowired
    private ProjectLogDetailMapper detailMapper;
    @Autowired
    private ProjectLogScheduleMapper scheduleMapper;
    @Autowired
    private ProjectLogTypeMapper typeMapper;
    @Autowired
    private ProjectLogQualityMapper qualityMapper;
    @Autowired
    private ProjectLogSafetyMapper safetyMapper;
    @Autowired
    private ProjectLogMaterialMapper materialMapper;
    @Autowired
    private ProjectLogEquipmentMapper equipmentMapper;
    @Autowired
    private ProjectLogExamineMapper examineMapper;
    @Autowired
    private ProjectLogInformationMapper informationMapper;
    @Autowired
    private ProjectLogOtherMapper otherMapper;

    @Override
    public boolean hasProjectLog(Long projectId, Date fillDate) {
        // True when at least one project log has this projectId and fillDate. Because it counts,
        // duplicates still give true.
        return super.count(new QueryWrapper<ProjectLogEntity>().eq("project_id", projectId).eq("fill_date", fillDate)) > 0;
    }

    /**
     * The project log of the project and day, a new one (free state, from the personal log) when there is none.
     */
    private ProjectLogEntity projectLog(PersonEntity person, Long projectId, boolean exists) {
        // The caller's isDelete flag arrives as exists. A stored log is looked up only when it is
        // true; when it is false, a new log is always saved without any lookup.
        if (exists) {
            ProjectLogEntity stored = super.getOne(new QueryWrapper<ProjectLogEntity>().eq("project_id", projectId)
                    .eq("fill_date", person.getInformantDate()), false);
            if (stored != null) {
                return stored;
            }
        }
        ProjectLogEntity log = new ProjectLogEntity();
        log.setProjectId(projectId);
        // Project code and name come from the personal log only when the target projectId is the
        // personal log's own. For a row of another project, sent by the per-row methods, they stay
        // null.
        if (projectId != null && projectId.equals(person.getProjectId())) {
            log.setProjectCode(person.getProjectCode());
            log.setProjectName(person.getProjectName());
        }
        log.setOrgId(person.getOrgId());
        log.setOrgName(person.getOrgName());
        // fillDate copies informantDate, which is the same value the lookup above matches
        // fill_date against.
        log.setFillDate(person.getInformantDate());
        log.setBillName("项目日志");
        // A new log starts in the uncommitted state, with both code and description taken from
        // BillStateEnum.
        log.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        log.setBillStateName(BillStateEnum.UNCOMMITED_STATE.getDescription());
        // Saved before returning, because callers read its id and write it into each copied row's
        // projectLogId.
        super.saveOrUpdate(log, false);
        return log;
    }

    /**
     * Adds the personal log's rows to the project log, each marked with the personal log's id.
     */
    private <T extends BaseEntity> void addRows(BaseCrudMapper<T> mapper, Class<T> type, List<?> rows, Long projectLogId, Long personId) {
        // An empty list inserts nothing. A null list throws NullPointerException here, before any
        // row of this kind is inserted.
        for (Object row : rows) {
            T entity = BeanMapper.map(row, type);
            // Clearing id and version makes insert treat the copy as a new row, so no id or
            // version carried over from the personal row is reused.
            entity.setId(null);
            entity.setVersion(null);
            // Both properties are set by name, so every target type needs writable projectLogId
            // and personId properties, otherwise Spring throws here.
            BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(entity);
            wrapper.setPropertyValue("projectLogId", projectLogId);
            wrapper.setPropertyValue("personId", personId);
            mapper.insert(entity);
        }
    }

    /**
     * Updates only gather_flag, matched by id: the null entity means the wrapper's set clause is
     * the whole update. The in-memory flag is set as well, so the caller's object agrees with the
     * row.
     */
    private void gathered(PersonEntity person) {
        person.setGatherFlag(Boolean.TRUE);
        personMapper.update(null, new UpdateWrapper<PersonEntity>().set("gather_flag", true).eq("id", person.getId()));
    }

    /**
     * rollbackFor = Exception.class undoes a newly saved project log, every copied row and the
     * gather flag if any step throws, checked exceptions included.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void personLogConvertToProjectLog(PersonEntity personEntity, boolean isDelete) {
        // The project log is chosen by the personal log's projectId and informantDate. isDelete
        // decides whether an existing one is looked up first.
        Long logId = projectLog(personEntity, personEntity.getProjectId(), isDelete).getId();
        Long personId = personEntity.getId();
        // The ten row kinds are copied in a fixed order, each list as a whole. gathered runs last,
        // so the flag is set only after every copy has finished without throwing.
        addRows(detailMapper, ProjectLogDetailEntity.class, personEntity.getDetailList(), logId, personId);
        addRows(scheduleMapper, ProjectLogScheduleEntity.class, personEntity.getScheduleList(), logId, personId);
        addRows(typeMapper, ProjectLogTypeEntity.class, personEntity.getTypeList(), logId, personId);
        addRows(qualityMapper, ProjectLogQualityEntity.class, personEntity.getQualityList(), logId, personId);
        addRows(safetyMapper, ProjectLogSafetyEntity.class, personEntity.getSafetyList(), logId, personId);
        addRows(materialMapper, ProjectLogMaterialEntity.class, personEntity.getMaterialList(), logId, personId);
        addRows(equipmentMapper, ProjectLogEquipmentEntity.class, personEntity.getEquipmentList(), logId, personId);
        addRows(examineMapper, ProjectLogExamineEntity.class, personEntity.getExamineList(), logId, personId);
        addRows(informationMapper, ProjectLogInformationEntity.class, personEntity.getInformationList(), logId, personId);
        addRows(otherMapper, ProjectLogOtherEntity.class, personEntity.getOtherList(), logId, personId);
        gathered(personEntity);
    }

    /**
     * Copies a single row, and the row's own projectId picks the project log. For example, a
     * personal log of project 7 holding a detail row of project 9 puts that row into project 9's
     * log for the same informant date.
     */
    private <T extends BaseEntity> void addRow(PersonEntity person, Long projectId, boolean exists, BaseCrudMapper<T> mapper, Class<T> type, Object row) {
        // projectLog is resolved on every call, so with isDelete false each copied row gets a new
        // project log of its own.
        addRows(mapper, type, Arrays.asList(row), projectLog(person, projectId, exists).getId(), person.getId());
        gathered(person);
    }

    @Override
    public void personLogConvertToProjectLogListDetail(PersonEntity personEntity, PersonDetailEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, detailMapper, ProjectLogDetailEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListType(PersonEntity personEntity, PersonTypeEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, typeMapper, ProjectLogTypeEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListQuality(PersonEntity personEntity, PersonQualityEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, qualityMapper, ProjectLogQualityEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListSafety(PersonEntity personEntity, PersonSafetyEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, safetyMapper, ProjectLogSafetyEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListMaterial(PersonEntity personEntity, PersonMaterialEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, materialMapper, ProjectLogMaterialEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListEquipment(PersonEntity personEntity, PersonEquipmentEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, equipmentMapper, ProjectLogEquipmentEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListExamine(PersonEntity personEntity, PersonExamineEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, examineMapper, ProjectLogExamineEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListInformation(PersonEntity personEntity, PersonInformationEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, informationMapper, ProjectLogInformationEntity.class, row);
    }

    @Override
    public void personLogConvertToProjectLogListOther(PersonEntity personEntity, PersonOtherEntity row, boolean isDelete) {
        addRow(personEntity, row.getProjectId(), isDelete, otherMapper, ProjectLogOtherEntity.class, row);
    }

    /**
     * The personal logs of a project (projectId) and day (fillDate): all of them, and those not yet submitted.
     */
    @Override
    public Map<String, Integer> countBillNum(JSONObject queryParam) {
        // Both counts share this wrapper. projectId and fillDate are read from the JSON and
        // matched against project_id and informant_date.
        QueryWrapper<PersonEntity> all = new QueryWrapper<PersonEntity>().eq("project_id", queryParam.getLong("projectId"))
                .eq("informant_date", queryParam.getDate("fillDate"));
        Map<String, Integer> counts = new HashMap<>();
        // total must be counted first, because the eq below adds bill_state to the same wrapper
        // and narrows the second count. With 5 logs of which 2 are uncommitted, the map holds
        // total 5 and uncommited 2.
        counts.put("total", personMapper.selectCount(all).intValue());
        counts.put("uncommited", personMapper.selectCount(all.eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode())).intValue());
        return counts;
    }

    /**
     * A project log is submitted only when every personal log of its project and day is submitted.
     */
    @Override
    public void checkPersonBillState(ProjectLogEntity entity) {
        // Packs the project log's projectId and fillDate under the keys that countBillNum reads.
        JSONObject param = new JSONObject();
        param.put("projectId", entity.getProjectId());
        param.put("fillDate", entity.getFillDate());
        // Any uncommitted personal log blocks. With 3 logs and 1 uncommitted this throws; with 0
        // uncommitted it returns without effect.
        if (countBillNum(param).get("uncommited") > 0) {
            throw new BusinessException("当前项目当天还有未提交的个人日志！");
        }
    }

    @Override
    public void warn(HttpServletRequest request) {
        // Only logs the request URI; nothing is stored or sent.
        logger.info("项目日志预警：{}", request.getRequestURI());
    }

    /**
     * Takes the personal log's rows out of the project log, and the project log of that project and day
     * (projectId, date) when no rows are left in it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteAllDataByPersonId(Long entityId, Long userId, Date commitDate) {
        // Listed for the emptiness check after the deletes. The raw type is needed because the
        // mappers have different entity types.
        @SuppressWarnings("rawtypes")
        List<BaseCrudMapper> mappers = Arrays.asList(detailMapper, scheduleMapper, typeMapper, qualityMapper,
                safetyMapper, materialMapper, equipmentMapper, examineMapper, informationMapper, otherMapper);
        // The deletes run first, so this personal log's own rows cannot keep the project log alive
        // in the count below.
        detailMapper.deleteByPersonId(entityId);
        scheduleMapper.deleteByPersonId(entityId);
        typeMapper.deleteByPersonId(entityId);
        qualityMapper.deleteByPersonId(entityId);
        safetyMapper.deleteByPersonId(entityId);
        materialMapper.deleteByPersonId(entityId);
        equipmentMapper.deleteByPersonId(entityId);
        examineMapper.deleteByPersonId(entityId);
        informationMapper.deleteByPersonId(entityId);
        otherMapper.deleteByPersonId(entityId);
        // userId is matched against project_id and commitDate against fill_date. A null userId
        // skips the lookup, so only the row deletes take effect.
        ProjectLogEntity log = userId == null ? null : super.getOne(new QueryWrapper<ProjectLogEntity>().eq("project_id", userId)
                .eq("fill_date", commitDate), false);
        if (log == null) {
            return;
        }
        // The first table still holding a row of this project log returns early and keeps the log.
        // The log is deleted only when all ten tables are empty for it.
        for (@SuppressWarnings("rawtypes") BaseCrudMapper mapper : mappers) {
            if (mapper.selectCount(new QueryWrapper<BaseEntity>().eq("project_log_id", log.getId())) > 0) {
                return;
            }
        }
        // Deletes by the same projectId and fill date pair the lookup used, not by the log's id.
        baseMapper.deleteByProjectIdAndFillDate(userId, commitDate);
    }

    /**
     * The other-matters rows of the project log.
     */
    @Override
    public List<JSONObject> fetchOtherSubDetail(Long billId) {
        // Ordered by create_time, then id, so rows with the same create_time still come back in a
        // stable order. A log with no rows gives an empty list.
        List<JSONObject> list = new ArrayList<>();
        // fastjson's JSON.toJSON turns each entity bean into a JSONObject.
        otherMapper.selectList(new QueryWrapper<ProjectLogOtherEntity>().eq("project_log_id", billId).orderByAsc("create_time", "id"))
                .forEach(other -> list.add((JSONObject) JSON.toJSON(other)));
        return list;
    }
}
