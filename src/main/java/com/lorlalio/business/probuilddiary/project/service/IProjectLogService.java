/*
 * Service contract for ProjectLogEntity that extends IBaseService with operations taking
 * person-side entities. Most of them take a PersonEntity, optionally paired with one of its
 * sub-entities, together with an isDelete flag. The remaining operations are a JSON-driven count,
 * a check on a project log entity, a request-driven call, a deletion keyed on a person id, and a
 * sub-detail lookup keyed on a bill id.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.alibaba.fastjson.JSONObject;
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
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IProjectLogService extends IBaseService<ProjectLogEntity> {

    /**
     * Keyed on the same project id and fill date pair that
     * ProjectLogMapper.deleteByProjectIdAndFillDate takes.
     */
    boolean hasProjectLog(Long projectId, Date fillDate);

    /**
     * Header-level variant taking the PersonEntity alone; each variant below pairs it with exactly
     * one sub-entity type and the same isDelete flag.
     */
    void personLogConvertToProjectLog(PersonEntity personEntity, boolean isDelete);

    void personLogConvertToProjectLogListDetail(PersonEntity personEntity, PersonDetailEntity personDetailEntity, boolean isDelete);

    void personLogConvertToProjectLogListType(PersonEntity personEntity, PersonTypeEntity personTypeEntity, boolean isDelete);

    void personLogConvertToProjectLogListQuality(PersonEntity personEntity, PersonQualityEntity personQualityEntity, boolean isDelete);

    void personLogConvertToProjectLogListSafety(PersonEntity personEntity, PersonSafetyEntity personSafetyEntity, boolean isDelete);

    void personLogConvertToProjectLogListMaterial(PersonEntity personEntity, PersonMaterialEntity personMaterialEntity, boolean isDelete);

    void personLogConvertToProjectLogListEquipment(PersonEntity personEntity, PersonEquipmentEntity personEquipmentEntity, boolean isDelete);

    void personLogConvertToProjectLogListExamine(PersonEntity personEntity, PersonExamineEntity personExamineEntity, boolean isDelete);

    void personLogConvertToProjectLogListInformation(PersonEntity personEntity, PersonInformationEntity personInformationEntity, boolean isDelete);

    void personLogConvertToProjectLogListOther(PersonEntity personEntity, PersonOtherEntity personOtherEntity, boolean isDelete);

    /**
     * Query criteria arrive as a fastjson JSONObject, and the counts come back keyed by string.
     */
    Map<String, Integer> countBillNum(JSONObject queryParam);

    /**
     * Declared void, so any result must surface through the entity, an exception or another side
     * effect.
     */
    void checkPersonBillState(ProjectLogEntity entity);

    /**
     * Takes the servlet request itself, so callers need a live web request to invoke it.
     */
    void warn(HttpServletRequest request);

    /**
     * Takes a person entity id, a user id and a commit date; the per-type mappers each expose a
     * deleteByPersonId keyed on one person id.
     */
    void deleteAllDataByPersonId(Long entityId, Long userId, Date commitDate);

    /**
     * For one bill id, returns sub-detail rows as untyped JSONObjects rather than entity
     * instances.
     */
    List<JSONObject> fetchOtherSubDetail(Long billId);
}
