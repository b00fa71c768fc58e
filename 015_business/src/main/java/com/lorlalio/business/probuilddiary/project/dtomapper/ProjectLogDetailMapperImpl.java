/*
 * Turns a list of ProjectLogDetailEntity objects into new LedgerDetailEntity objects, one for one
 * and in input order. transToLedgerDetailEntity walks the list and hands each element to
 * projectLogDetailEntityToLedgerDetailEntity. That method reads the source through its getters and
 * fills a fresh target through the matching setters. The class has no fields, so calls share no
 * state.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerDetailEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogDetailEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogDetailMapperImpl implements ProjectLogDetailMapper {

    @Override
    public List<LedgerDetailEntity> transToLedgerDetailEntity(List<ProjectLogDetailEntity> projectLogDetailEntityList) {
        // A null list gives null, not an empty list, so callers must still null-check the result;
        // an empty list gives a new empty list.
        if ( projectLogDetailEntityList == null ) {
            return null;
        }

        // Sized from the input so filling never regrows the list; the result has exactly as many
        // entries as the input.
        List<LedgerDetailEntity> list = new ArrayList<LedgerDetailEntity>( projectLogDetailEntityList.size() );
        for ( ProjectLogDetailEntity projectLogDetailEntity : projectLogDetailEntityList ) {
            // Null elements keep their slots: input [a, null, c] yields [a', null, c'], since the
            // element converter returns null for null.
            list.add( projectLogDetailEntityToLedgerDetailEntity( projectLogDetailEntity ) );
        }

        return list;
    }

    protected LedgerDetailEntity projectLogDetailEntityToLedgerDetailEntity(ProjectLogDetailEntity projectLogDetailEntity) {
        if ( projectLogDetailEntity == null ) {
            return null;
        }

        LedgerDetailEntity ledgerDetailEntity = new LedgerDetailEntity();

        ledgerDetailEntity.setId( projectLogDetailEntity.getId() );
        ledgerDetailEntity.setCreateUserCode( projectLogDetailEntity.getCreateUserCode() );
        ledgerDetailEntity.setCreateTime( projectLogDetailEntity.getCreateTime() );
        ledgerDetailEntity.setUpdateUserCode( projectLogDetailEntity.getUpdateUserCode() );
        ledgerDetailEntity.setUpdateTime( projectLogDetailEntity.getUpdateTime() );
        ledgerDetailEntity.setDr( projectLogDetailEntity.getDr() );
        ledgerDetailEntity.setTenantId( projectLogDetailEntity.getTenantId() );
        ledgerDetailEntity.setSyncEsFlag( projectLogDetailEntity.getSyncEsFlag() );
        ledgerDetailEntity.setRowState( projectLogDetailEntity.getRowState() );
        // The attachment ids go into a new ArrayList, so later adds or removes on one entity's
        // list leave the other's alone; a null list skips the setter and the target keeps its
        // constructor default.
        List<Long> list = projectLogDetailEntity.getAttachIds();
        if ( list != null ) {
            ledgerDetailEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerDetailEntity.setVersion( projectLogDetailEntity.getVersion() );
        // The same null rule applies to the custom field map; the LinkedHashMap copy keeps the
        // source's key order but is shallow, so the Object values are shared.
        Map<String, Object> map = projectLogDetailEntity.getCustomField();
        if ( map != null ) {
            ledgerDetailEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        // Plan, construct, team, work, commit, log and duty values pass from getter to setter with
        // no null check or conversion.
        ledgerDetailEntity.setPlanId( projectLogDetailEntity.getPlanId() );
        ledgerDetailEntity.setPlanCode( projectLogDetailEntity.getPlanCode() );
        ledgerDetailEntity.setPersonId( projectLogDetailEntity.getPersonId() );
        ledgerDetailEntity.setConstructId( projectLogDetailEntity.getConstructId() );
        ledgerDetailEntity.setConstructName( projectLogDetailEntity.getConstructName() );
        ledgerDetailEntity.setConstructCode( projectLogDetailEntity.getConstructCode() );
        ledgerDetailEntity.setTeamName( projectLogDetailEntity.getTeamName() );
        ledgerDetailEntity.setWorkNum( projectLogDetailEntity.getWorkNum() );
        ledgerDetailEntity.setWorkMemo( projectLogDetailEntity.getWorkMemo() );
        ledgerDetailEntity.setCommitUserId( projectLogDetailEntity.getCommitUserId() );
        ledgerDetailEntity.setCommitUserCode( projectLogDetailEntity.getCommitUserCode() );
        ledgerDetailEntity.setCommitUserName( projectLogDetailEntity.getCommitUserName() );
        ledgerDetailEntity.setCommitDate( projectLogDetailEntity.getCommitDate() );
        ledgerDetailEntity.setProjectLogId( projectLogDetailEntity.getProjectLogId() );
        ledgerDetailEntity.setFileType( projectLogDetailEntity.getFileType() );
        ledgerDetailEntity.setLogNumber( projectLogDetailEntity.getLogNumber() );
        ledgerDetailEntity.setProjectManagerFlag( projectLogDetailEntity.getProjectManagerFlag() );
        ledgerDetailEntity.setDutyId( projectLogDetailEntity.getDutyId() );
        ledgerDetailEntity.setDutyName( projectLogDetailEntity.getDutyName() );
        ledgerDetailEntity.setDutyCode( projectLogDetailEntity.getDutyCode() );

        return ledgerDetailEntity;
    }
}
