/*
 * Turns a list of project log material records into ledger material records, one output per input,
 * in the same order. The public list method loops over the input and passes each element to the
 * protected per-element method. That method builds a new target and copies each matched property
 * through its getter and setter. The class keeps no fields, so one instance, such as the
 * interface's INSTANCE, can serve any number of calls.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerMaterialEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogMaterialEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogMaterialMapperImpl implements ProjectLogMaterialMapper {

    /**
     * A null list gives null rather than an empty list, and an empty list gives a new empty list.
     * Null elements pass through as null, so [a, null, b] becomes [A, null, B].
     */
    @Override
    public List<LedgerMaterialEntity> transToLedgerMaterialEntity(List<ProjectLogMaterialEntity> projectLogMaterialEntityList) {
        if ( projectLogMaterialEntityList == null ) {
            return null;
        }

        // Sized to the input up front, since exactly one entry is added per element.
        List<LedgerMaterialEntity> list = new ArrayList<LedgerMaterialEntity>( projectLogMaterialEntityList.size() );
        for ( ProjectLogMaterialEntity projectLogMaterialEntity : projectLogMaterialEntityList ) {
            list.add( projectLogMaterialEntityToLedgerMaterialEntity( projectLogMaterialEntity ) );
        }

        return list;
    }

    protected LedgerMaterialEntity projectLogMaterialEntityToLedgerMaterialEntity(ProjectLogMaterialEntity projectLogMaterialEntity) {
        if ( projectLogMaterialEntity == null ) {
            return null;
        }

        LedgerMaterialEntity ledgerMaterialEntity = new LedgerMaterialEntity();

        // The id and the audit, tenant and state fields go across unchanged, so the ledger record
        // carries the same id as its source.
        ledgerMaterialEntity.setId( projectLogMaterialEntity.getId() );
        ledgerMaterialEntity.setCreateUserCode( projectLogMaterialEntity.getCreateUserCode() );
        ledgerMaterialEntity.setCreateTime( projectLogMaterialEntity.getCreateTime() );
        ledgerMaterialEntity.setUpdateUserCode( projectLogMaterialEntity.getUpdateUserCode() );
        ledgerMaterialEntity.setUpdateTime( projectLogMaterialEntity.getUpdateTime() );
        ledgerMaterialEntity.setDr( projectLogMaterialEntity.getDr() );
        ledgerMaterialEntity.setTenantId( projectLogMaterialEntity.getTenantId() );
        ledgerMaterialEntity.setSyncEsFlag( projectLogMaterialEntity.getSyncEsFlag() );
        ledgerMaterialEntity.setRowState( projectLogMaterialEntity.getRowState() );
        // When the source list is null the setter is skipped, so the target keeps whatever its
        // constructor set. Otherwise a new list is made, so adding or removing ids on one entity
        // leaves the other's list alone.
        List<Long> list = projectLogMaterialEntity.getAttachIds();
        if ( list != null ) {
            ledgerMaterialEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerMaterialEntity.setVersion( projectLogMaterialEntity.getVersion() );
        // LinkedHashMap keeps the source map's iteration order. The copy is shallow, so a mutable
        // value inside the map is shared by both entities.
        Map<String, Object> map = projectLogMaterialEntity.getCustomField();
        if ( map != null ) {
            ledgerMaterialEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerMaterialEntity.setPersonId( projectLogMaterialEntity.getPersonId() );
        ledgerMaterialEntity.setMaterialMemo( projectLogMaterialEntity.getMaterialMemo() );
        ledgerMaterialEntity.setCommitUserId( projectLogMaterialEntity.getCommitUserId() );
        ledgerMaterialEntity.setCommitUserCode( projectLogMaterialEntity.getCommitUserCode() );
        ledgerMaterialEntity.setCommitUserName( projectLogMaterialEntity.getCommitUserName() );
        ledgerMaterialEntity.setCommitDate( projectLogMaterialEntity.getCommitDate() );
        ledgerMaterialEntity.setProjectLogId( projectLogMaterialEntity.getProjectLogId() );
        ledgerMaterialEntity.setFileType( projectLogMaterialEntity.getFileType() );
        ledgerMaterialEntity.setLogNumber( projectLogMaterialEntity.getLogNumber() );
        ledgerMaterialEntity.setProjectManagerFlag( projectLogMaterialEntity.getProjectManagerFlag() );

        return ledgerMaterialEntity;
    }
}
