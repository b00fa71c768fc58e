/*
 * Turns project logs into diary ledgers, and serves and deletes ledger rows.
 * projectLogConvertToLedger maps a log onto a new LedgerEntity, reuses the id of any ledger
 * already stored for that log, and fills each of the ten row lists by reading that kind of log row
 * through its service and converting it with the matching INSTANCE converter; it saves nothing
 * itself. handleOtherSubDetail and handleLedgerSubDetail load a stored ledger by the id in a JSON
 * record and copy named list properties into that record. fetchOtherSubDetail returns only the
 * other-matters rows as JSON. deleteAllDataByProjectLogId clears all ten child tables and then the
 * ledger.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.ledger.bean.LedgerOtherEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerDetailMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerEquipmentMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerExamineMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerInformationMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerMaterialMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerOtherMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerQualityMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerSafetyMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerScheduleMapper;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerTypeMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerService;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogDetailMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogEquipmentMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogExamineMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogInformationMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogMaterialMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogOtherMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogQualityMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogSafetyMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogScheduleMapper;
import com.lorlalio.business.probuilddiary.project.dtomapper.ProjectLogTypeMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogDetailService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogEquipmentService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogExamineService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogInformationService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogMaterialService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogOtherService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogQualityService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogSafetyService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogScheduleService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogTypeService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The diary ledger: an approved project log copied with its rows (the ledger's lists, saved with it),
 * and the rows that its print and export read.
 */
@Service("ledgerService")
public class LedgerServiceImpl extends BaseServiceImpl<LedgerMapper, LedgerEntity> implements ILedgerService {

    /**
     * Property names of LedgerEntity's ten row lists. handleLedgerSubDetail looks each one up in
     * the fastjson form of the ledger, so a name that does not match a property puts null under
     * that key in the record.
     */
    private static final String[] SUB_LISTS = {"ledgerDetailList", "ledgerScheduleList", "ledgerTypeList", "ledgerQualityList",
            "ledgerSafetyList", "ledgerMaterialList", "ledgerEquipmentList", "ledgerExamineList", "ledgerInformationList", "ledgerOtherList"};

    /**
     * The log-side row services, one per row kind; rows() queries each of them by project_log_id.
     */
    @Autowired
    private IProjectLogDetailService detailService;
    @Autowired
    private IProjectLogScheduleService scheduleService;
    @Autowired
    private IProjectLogTypeService typeService;
    @Autowired
    private IProjectLogQualityService qualityService;
    @Autowired
    private IProjectLogSafetyService safetyService;
    @Autowired
    private IProjectLogMaterialService materialService;
    @Autowired
    private IProjectLogEquipmentService equipmentService;
    @Autowired
    private IProjectLogExamineService examineService;
    @Autowired
    private IProjectLogInformationService informationService;
    @Autowired
    private IProjectLogOtherService otherService;

    /**
     * Ledger-side row mappers, used for deletion by project log; ledgerOtherMapper also serves
     * fetchOtherSubDetail.
     */
    @Autowired
    private LedgerDetailMapper ledgerDetailMapper;
    @Autowired
    private LedgerScheduleMapper ledgerScheduleMapper;
    @Autowired
    private LedgerTypeMapper ledgerTypeMapper;
    @Autowired
    private LedgerQualityMapper ledgerQualityMapper;
    @Autowired
    private LedgerSafetyMapper ledgerSafetyMapper;
    @Autowired
    private LedgerMaterialMapper ledgerMaterialMapper;
    @Autowired
    private LedgerEquipmentMapper ledgerEquipmentMapper;
    @Autowired
    private LedgerExamineMapper ledgerExamineMapper;
    @Autowired
    private LedgerInformationMapper ledgerInformationMapper;
    @Autowired
    private LedgerOtherMapper ledgerOtherMapper;

    /**
     * Returns one ledger's other-matters rows as JSON objects ordered by create_time, with id
     * breaking ties; an id with no rows yields an empty list.
     */
    @Override
    public List<JSONObject> fetchOtherSubDetail(Long entityId) {
        List<JSONObject> list = new ArrayList<>();
        // Each row is a bean, so fastjson's toJSON yields a JSONObject keyed by its property
        // names, which makes the cast hold.
        ledgerOtherMapper.selectList(new QueryWrapper<LedgerOtherEntity>().eq("ledger_id", entityId).orderByAsc("create_time", "id"))
                .forEach(other -> list.add((JSONObject) JSON.toJSON(other)));
        return list;
    }

    @Override
    public LedgerEntity projectLogConvertToLedger(ProjectLogEntity projectLogEntity) {
        // The converter copies the log's header fields; the id is overwritten just below when a
        // stored ledger exists.
        LedgerEntity ledger = ProjectLogMapper.INSTANCE.transToLedgerEntity(projectLogEntity);
        // getOne with false returns the first match rather than throwing when several ledgers
        // share the log, and returns null when none does. The log itself must not be null, since
        // its id is read directly.
        LedgerEntity stored = super.getOne(new QueryWrapper<LedgerEntity>().eq("project_log_id", projectLogEntity.getId()), false);
        if (stored != null) {
            ledger.setId(stored.getId());
        }
        // Example: for log 42 with a stored ledger 7, the result has id 7, and each list holds the
        // converted log rows where project_log_id = 42. No rows are merged from ledger 7, so the
        // lists mirror the log as it is now.
        Long logId = projectLogEntity.getId();
        ledger.setLedgerDetailList(ProjectLogDetailMapper.INSTANCE.transToLedgerDetailEntity(rows(detailService, logId)));
        ledger.setLedgerScheduleList(ProjectLogScheduleMapper.INSTANCE.transToLedgerScheduleEntity(rows(scheduleService, logId)));
        ledger.setLedgerTypeList(ProjectLogTypeMapper.INSTANCE.transToLedgerTypeEntity(rows(typeService, logId)));
        ledger.setLedgerQualityList(ProjectLogQualityMapper.INSTANCE.transToLedgerQualityEntity(rows(qualityService, logId)));
        ledger.setLedgerSafetyList(ProjectLogSafetyMapper.INSTANCE.transToLedgerSafetyEntity(rows(safetyService, logId)));
        ledger.setLedgerMaterialList(ProjectLogMaterialMapper.INSTANCE.transToLedgerMaterialEntity(rows(materialService, logId)));
        ledger.setLedgerEquipmentList(ProjectLogEquipmentMapper.INSTANCE.transToLedgerEquipmentEntity(rows(equipmentService, logId)));
        ledger.setLedgerExamineList(ProjectLogExamineMapper.INSTANCE.transToLedgerExamineEntity(rows(examineService, logId)));
        ledger.setLedgerInformationList(ProjectLogInformationMapper.INSTANCE.transToLedgerInformationEntity(rows(informationService, logId)));
        ledger.setLedgerOtherList(ProjectLogOtherMapper.INSTANCE.transToLedgerOtherEntity(rows(otherService, logId)));
        return ledger;
    }

    /**
     * Shared reader for all ten services. The query needs project_log_id, create_time and id
     * columns on each row table, and it keeps copied rows in entry order with id as the tiebreak.
     */
    private static <T extends BaseEntity> List<T> rows(IBaseService<T> service, Long projectLogId) {
        return service.list(new QueryWrapper<T>().eq("project_log_id", projectLogId).orderByAsc("create_time", "id"));
    }

    /**
     * Fills the print data of a ledger (its id) with the ledger's rows.
     */
    @Override
    public void handleOtherSubDetail(JSONObject subObj) {
        // Passes every name in SUB_LISTS, so all ten lists land in the record; a record without a
        // usable id is left unchanged.
        handleLedgerSubDetail(subObj, SUB_LISTS);
    }

    @Override
    public void deleteAllDataByProjectLogId(Long projectLogId) {
        // The ten child tables are cleared before the ledger row, so if a later call fails the
        // ledger row still exists. Every delete is keyed by projectLogId rather than by ledger id.
        ledgerDetailMapper.deleteByProjectLogId(projectLogId);
        ledgerScheduleMapper.deleteByProjectLogId(projectLogId);
        ledgerTypeMapper.deleteByProjectLogId(projectLogId);
        ledgerQualityMapper.deleteByProjectLogId(projectLogId);
        ledgerSafetyMapper.deleteByProjectLogId(projectLogId);
        ledgerMaterialMapper.deleteByProjectLogId(projectLogId);
        ledgerEquipmentMapper.deleteByProjectLogId(projectLogId);
        ledgerExamineMapper.deleteByProjectLogId(projectLogId);
        ledgerInformationMapper.deleteByProjectLogId(projectLogId);
        ledgerOtherMapper.deleteByProjectLogId(projectLogId);
        // Removes the ledger itself through LedgerMapper, last.
        baseMapper.deleteByProjectLogId(projectLogId);
    }

    /**
     * Puts the named row lists of the ledger (the record's id) into the record.
     */
    @Override
    public void handleLedgerSubDetail(JSONObject subObj, String[] relationProps) {
        // A missing id skips the lookup; a missing id and an id with no stored ledger both return
        // without touching the record.
        LedgerEntity ledger = subObj.getLong("id") == null ? null : super.selectById(subObj.getLong("id"));
        if (ledger == null) {
            return;
        }
        // The fastjson form lets each list be fetched by name. Example: relationProps
        // {"ledgerOtherList"} adds only that key to subObj and overwrites any value it already
        // held.
        JSONObject json = (JSONObject) JSON.toJSON(ledger);
        for (String prop : relationProps) {
            subObj.put(prop, json.get(prop));
        }
    }
}
