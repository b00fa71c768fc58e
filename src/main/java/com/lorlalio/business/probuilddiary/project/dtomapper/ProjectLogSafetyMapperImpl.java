/*
 * Builds ledger safety records from project log safety records, one for each input element and in
 * the same order. The list method loops and delegates each element to the protected element
 * method, which copies every matched property from getter to setter on a newly created target. The
 * class holds no fields, so calls through the shared INSTANCE don't affect one another.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerSafetyEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogSafetyEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogSafetyMapperImpl implements ProjectLogSafetyMapper {

    /**
     * Returns null for a null list rather than an empty one. Null elements are kept as null
     * entries, so [s1, null] becomes [S1, null].
     */
    @Override
    public List<LedgerSafetyEntity> transToLedgerSafetyEntity(List<ProjectLogSafetyEntity> projectLogSafetyEntityList) {
        if ( projectLogSafetyEntityList == null ) {
            return null;
        }

        // Pre-sized to the input, since one entry is added per element.
        List<LedgerSafetyEntity> list = new ArrayList<LedgerSafetyEntity>( projectLogSafetyEntityList.size() );
        for ( ProjectLogSafetyEntity projectLogSafetyEntity : projectLogSafetyEntityList ) {
            list.add( projectLogSafetyEntityToLedgerSafetyEntity( projectLogSafetyEntity ) );
        }

        return list;
    }

    /**
     * Protected, so a subclass can replace the single-record mapping and still use the list loop
     * above.
     */
    protected LedgerSafetyEntity projectLogSafetyEntityToLedgerSafetyEntity(ProjectLogSafetyEntity projectLogSafetyEntity) {
        if ( projectLogSafetyEntity == null ) {
            return null;
        }

        LedgerSafetyEntity ledgerSafetyEntity = new LedgerSafetyEntity();

        // The id passes through unchanged, so each ledger safety record keeps its source record's
        // id.
        ledgerSafetyEntity.setId( projectLogSafetyEntity.getId() );
        ledgerSafetyEntity.setCreateUserCode( projectLogSafetyEntity.getCreateUserCode() );
        ledgerSafetyEntity.setCreateTime( projectLogSafetyEntity.getCreateTime() );
        ledgerSafetyEntity.setUpdateUserCode( projectLogSafetyEntity.getUpdateUserCode() );
        ledgerSafetyEntity.setUpdateTime( projectLogSafetyEntity.getUpdateTime() );
        ledgerSafetyEntity.setDr( projectLogSafetyEntity.getDr() );
        ledgerSafetyEntity.setTenantId( projectLogSafetyEntity.getTenantId() );
        ledgerSafetyEntity.setSyncEsFlag( projectLogSafetyEntity.getSyncEsFlag() );
        ledgerSafetyEntity.setRowState( projectLogSafetyEntity.getRowState() );
        // If the source list is null, the setter is not called and the target keeps its initial
        // value. Otherwise the ids go into a new ArrayList, so changes to one list don't show in
        // the other.
        List<Long> list = projectLogSafetyEntity.getAttachIds();
        if ( list != null ) {
            ledgerSafetyEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerSafetyEntity.setVersion( projectLogSafetyEntity.getVersion() );
        // The new LinkedHashMap preserves the key order of the source. It is a shallow copy, so
        // mutable values stay shared between both entities.
        Map<String, Object> map = projectLogSafetyEntity.getCustomField();
        if ( map != null ) {
            ledgerSafetyEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerSafetyEntity.setPersonId( projectLogSafetyEntity.getPersonId() );
        // The safety id, name, code and memo are copied as they are.
        ledgerSafetyEntity.setSafetyId( projectLogSafetyEntity.getSafetyId() );
        ledgerSafetyEntity.setSafetyName( projectLogSafetyEntity.getSafetyName() );
        ledgerSafetyEntity.setSafetyCode( projectLogSafetyEntity.getSafetyCode() );
        ledgerSafetyEntity.setSafetyMemo( projectLogSafetyEntity.getSafetyMemo() );
        ledgerSafetyEntity.setCommitUserId( projectLogSafetyEntity.getCommitUserId() );
        ledgerSafetyEntity.setCommitUserCode( projectLogSafetyEntity.getCommitUserCode() );
        ledgerSafetyEntity.setCommitUserName( projectLogSafetyEntity.getCommitUserName() );
        ledgerSafetyEntity.setCommitDate( projectLogSafetyEntity.getCommitDate() );
        ledgerSafetyEntity.setProjectLogId( projectLogSafetyEntity.getProjectLogId() );
        ledgerSafetyEntity.setFileType( projectLogSafetyEntity.getFileType() );
        ledgerSafetyEntity.setLogNumber( projectLogSafetyEntity.getLogNumber() );
        ledgerSafetyEntity.setProjectManagerFlag( projectLogSafetyEntity.getProjectManagerFlag() );

        return ledgerSafetyEntity;
    }
}
