/*
 * Produces LedgerScheduleEntity objects from ProjectLogScheduleEntity objects, one for each input
 * element. transToLedgerScheduleEntity does the list work.
 * projectLogScheduleEntityToLedgerScheduleEntity creates each target with new and fills it from
 * the source's getters through same-named setters. The result list is new, so adding to or
 * removing from it leaves the input list as it was.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerScheduleEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogScheduleEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogScheduleMapperImpl implements ProjectLogScheduleMapper {

    @Override
    public List<LedgerScheduleEntity> transToLedgerScheduleEntity(List<ProjectLogScheduleEntity> projectLogScheduleEntityList) {
        // A null list yields null, so callers that iterate the result without a check would fail
        // on it.
        if ( projectLogScheduleEntityList == null ) {
            return null;
        }

        // Sized up front from the input; order is kept, so output index i always comes from input
        // index i.
        List<LedgerScheduleEntity> list = new ArrayList<LedgerScheduleEntity>( projectLogScheduleEntityList.size() );
        for ( ProjectLogScheduleEntity projectLogScheduleEntity : projectLogScheduleEntityList ) {
            list.add( projectLogScheduleEntityToLedgerScheduleEntity( projectLogScheduleEntity ) );
        }

        return list;
    }

    protected LedgerScheduleEntity projectLogScheduleEntityToLedgerScheduleEntity(ProjectLogScheduleEntity projectLogScheduleEntity) {
        // Returning null for a null element lets the loop above add a null entry rather than stop
        // the whole conversion.
        if ( projectLogScheduleEntity == null ) {
            return null;
        }

        LedgerScheduleEntity ledgerScheduleEntity = new LedgerScheduleEntity();

        ledgerScheduleEntity.setId( projectLogScheduleEntity.getId() );
        ledgerScheduleEntity.setCreateUserCode( projectLogScheduleEntity.getCreateUserCode() );
        ledgerScheduleEntity.setCreateTime( projectLogScheduleEntity.getCreateTime() );
        ledgerScheduleEntity.setUpdateUserCode( projectLogScheduleEntity.getUpdateUserCode() );
        ledgerScheduleEntity.setUpdateTime( projectLogScheduleEntity.getUpdateTime() );
        ledgerScheduleEntity.setDr( projectLogScheduleEntity.getDr() );
        ledgerScheduleEntity.setTenantId( projectLogScheduleEntity.getTenantId() );
        ledgerScheduleEntity.setSyncEsFlag( projectLogScheduleEntity.getSyncEsFlag() );
        ledgerScheduleEntity.setRowState( projectLogScheduleEntity.getRowState() );
        // Both collection-typed properties get new containers: the attachment ids here go into a
        // new ArrayList, and a null list skips the setter so the target's constructor value stays.
        List<Long> list = projectLogScheduleEntity.getAttachIds();
        if ( list != null ) {
            ledgerScheduleEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerScheduleEntity.setVersion( projectLogScheduleEntity.getVersion() );
        // The custom field map goes into a new LinkedHashMap in the same key order; only the map
        // is new, and its values are the same objects.
        Map<String, Object> map = projectLogScheduleEntity.getCustomField();
        if ( map != null ) {
            ledgerScheduleEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        // Schedule id, name and code, DiffValue, DiffResson, RiskSetp, PredictFinish and the memo,
        // commit and log values are passed on exactly as the getters return them, with no
        // conversion.
        ledgerScheduleEntity.setScheduleId( projectLogScheduleEntity.getScheduleId() );
        ledgerScheduleEntity.setScheduleName( projectLogScheduleEntity.getScheduleName() );
        ledgerScheduleEntity.setScheduleCode( projectLogScheduleEntity.getScheduleCode() );
        ledgerScheduleEntity.setDiffValue( projectLogScheduleEntity.getDiffValue() );
        ledgerScheduleEntity.setDiffResson( projectLogScheduleEntity.getDiffResson() );
        ledgerScheduleEntity.setRiskSetp( projectLogScheduleEntity.getRiskSetp() );
        ledgerScheduleEntity.setPredictFinish( projectLogScheduleEntity.getPredictFinish() );
        ledgerScheduleEntity.setPersonId( projectLogScheduleEntity.getPersonId() );
        ledgerScheduleEntity.setScheduleMemo( projectLogScheduleEntity.getScheduleMemo() );
        ledgerScheduleEntity.setCommitUserId( projectLogScheduleEntity.getCommitUserId() );
        ledgerScheduleEntity.setCommitUserCode( projectLogScheduleEntity.getCommitUserCode() );
        ledgerScheduleEntity.setCommitUserName( projectLogScheduleEntity.getCommitUserName() );
        ledgerScheduleEntity.setCommitDate( projectLogScheduleEntity.getCommitDate() );
        ledgerScheduleEntity.setProjectLogId( projectLogScheduleEntity.getProjectLogId() );
        ledgerScheduleEntity.setFileType( projectLogScheduleEntity.getFileType() );
        ledgerScheduleEntity.setLogNumber( projectLogScheduleEntity.getLogNumber() );
        ledgerScheduleEntity.setProjectManagerFlag( projectLogScheduleEntity.getProjectManagerFlag() );

        return ledgerScheduleEntity;
    }
}
