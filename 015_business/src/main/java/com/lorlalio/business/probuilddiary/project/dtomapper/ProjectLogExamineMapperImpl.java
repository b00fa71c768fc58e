/*
 * Maps project log examine records onto ledger examine records, keeping the input's order and
 * length. transToLedgerExamineEntity makes the output list and relies on
 * projectLogExamineEntityToLedgerExamineEntity to produce each entry. That method starts from a
 * new LedgerExamineEntity and copies values across setter by setter.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerExamineEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogExamineEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogExamineMapperImpl implements ProjectLogExamineMapper {

    @Override
    public List<LedgerExamineEntity> transToLedgerExamineEntity(List<ProjectLogExamineEntity> projectLogExamineEntityList) {
        // A null input returns null at once, and no list is created in that case.
        if ( projectLogExamineEntityList == null ) {
            return null;
        }

        List<LedgerExamineEntity> list = new ArrayList<LedgerExamineEntity>( projectLogExamineEntityList.size() );
        // Each element is converted independently, so one element's values never affect another's;
        // for an input of two records the output holds two new objects in the same positions.
        for ( ProjectLogExamineEntity projectLogExamineEntity : projectLogExamineEntityList ) {
            list.add( projectLogExamineEntityToLedgerExamineEntity( projectLogExamineEntity ) );
        }

        return list;
    }

    protected LedgerExamineEntity projectLogExamineEntityToLedgerExamineEntity(ProjectLogExamineEntity projectLogExamineEntity) {
        // Returning null here lets the list method accept null elements instead of failing with a
        // NullPointerException on the first getter.
        if ( projectLogExamineEntity == null ) {
            return null;
        }

        LedgerExamineEntity ledgerExamineEntity = new LedgerExamineEntity();

        ledgerExamineEntity.setId( projectLogExamineEntity.getId() );
        ledgerExamineEntity.setCreateUserCode( projectLogExamineEntity.getCreateUserCode() );
        ledgerExamineEntity.setCreateTime( projectLogExamineEntity.getCreateTime() );
        ledgerExamineEntity.setUpdateUserCode( projectLogExamineEntity.getUpdateUserCode() );
        ledgerExamineEntity.setUpdateTime( projectLogExamineEntity.getUpdateTime() );
        ledgerExamineEntity.setDr( projectLogExamineEntity.getDr() );
        ledgerExamineEntity.setTenantId( projectLogExamineEntity.getTenantId() );
        ledgerExamineEntity.setSyncEsFlag( projectLogExamineEntity.getSyncEsFlag() );
        ledgerExamineEntity.setRowState( projectLogExamineEntity.getRowState() );
        // A non-null list of attachment ids is duplicated into a new ArrayList, so the ledger
        // entity owns its own list; a null list leaves the field as constructed.
        List<Long> list = projectLogExamineEntity.getAttachIds();
        if ( list != null ) {
            ledgerExamineEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerExamineEntity.setVersion( projectLogExamineEntity.getVersion() );
        // A non-null custom field map is duplicated into a LinkedHashMap in the source's iteration
        // order, and the copy holds the same value objects.
        Map<String, Object> map = projectLogExamineEntity.getCustomField();
        if ( map != null ) {
            ledgerExamineEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        // PersonId, the mold id, name and code, MakeName, InspectName, ExamineName and ExamineNum,
        // plus the commit and log fields, are passed through untouched.
        ledgerExamineEntity.setPersonId( projectLogExamineEntity.getPersonId() );
        ledgerExamineEntity.setMoldId( projectLogExamineEntity.getMoldId() );
        ledgerExamineEntity.setMoldName( projectLogExamineEntity.getMoldName() );
        ledgerExamineEntity.setMoldCode( projectLogExamineEntity.getMoldCode() );
        ledgerExamineEntity.setMakeName( projectLogExamineEntity.getMakeName() );
        ledgerExamineEntity.setInspectName( projectLogExamineEntity.getInspectName() );
        ledgerExamineEntity.setExamineName( projectLogExamineEntity.getExamineName() );
        ledgerExamineEntity.setExamineNum( projectLogExamineEntity.getExamineNum() );
        ledgerExamineEntity.setCommitUserId( projectLogExamineEntity.getCommitUserId() );
        ledgerExamineEntity.setCommitUserCode( projectLogExamineEntity.getCommitUserCode() );
        ledgerExamineEntity.setCommitUserName( projectLogExamineEntity.getCommitUserName() );
        ledgerExamineEntity.setCommitDate( projectLogExamineEntity.getCommitDate() );
        ledgerExamineEntity.setProjectLogId( projectLogExamineEntity.getProjectLogId() );
        ledgerExamineEntity.setFileType( projectLogExamineEntity.getFileType() );
        ledgerExamineEntity.setLogNumber( projectLogExamineEntity.getLogNumber() );
        ledgerExamineEntity.setProjectManagerFlag( projectLogExamineEntity.getProjectManagerFlag() );

        return ledgerExamineEntity;
    }
}
