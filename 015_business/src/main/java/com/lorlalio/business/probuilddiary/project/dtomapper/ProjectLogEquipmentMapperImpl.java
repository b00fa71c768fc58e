/*
 * Builds LedgerEquipmentEntity objects from ProjectLogEquipmentEntity objects.
 * transToLedgerEquipmentEntity loops over the input list and calls
 * projectLogEquipmentEntityToLedgerEquipmentEntity for each element. That method creates an empty
 * target and sets it property by property from the source's getters. No field is held between
 * calls.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEquipmentEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEquipmentEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogEquipmentMapperImpl implements ProjectLogEquipmentMapper {

    @Override
    public List<LedgerEquipmentEntity> transToLedgerEquipmentEntity(List<ProjectLogEquipmentEntity> projectLogEquipmentEntityList) {
        // Returns null for a null list rather than throwing or returning an empty list.
        if ( projectLogEquipmentEntityList == null ) {
            return null;
        }

        // Pre-sized to the input length; with n inputs the result holds n entries in the same
        // order, some of which may be null.
        List<LedgerEquipmentEntity> list = new ArrayList<LedgerEquipmentEntity>( projectLogEquipmentEntityList.size() );
        for ( ProjectLogEquipmentEntity projectLogEquipmentEntity : projectLogEquipmentEntityList ) {
            list.add( projectLogEquipmentEntityToLedgerEquipmentEntity( projectLogEquipmentEntity ) );
        }

        return list;
    }

    protected LedgerEquipmentEntity projectLogEquipmentEntityToLedgerEquipmentEntity(ProjectLogEquipmentEntity projectLogEquipmentEntity) {
        // A null element becomes a null entry in the output list rather than an exception.
        if ( projectLogEquipmentEntity == null ) {
            return null;
        }

        LedgerEquipmentEntity ledgerEquipmentEntity = new LedgerEquipmentEntity();

        // The base properties from Id through RowState, then Version, are the same group that the
        // detail, examine, material and schedule converters set, and they are passed without
        // change.
        ledgerEquipmentEntity.setId( projectLogEquipmentEntity.getId() );
        ledgerEquipmentEntity.setCreateUserCode( projectLogEquipmentEntity.getCreateUserCode() );
        ledgerEquipmentEntity.setCreateTime( projectLogEquipmentEntity.getCreateTime() );
        ledgerEquipmentEntity.setUpdateUserCode( projectLogEquipmentEntity.getUpdateUserCode() );
        ledgerEquipmentEntity.setUpdateTime( projectLogEquipmentEntity.getUpdateTime() );
        ledgerEquipmentEntity.setDr( projectLogEquipmentEntity.getDr() );
        ledgerEquipmentEntity.setTenantId( projectLogEquipmentEntity.getTenantId() );
        ledgerEquipmentEntity.setSyncEsFlag( projectLogEquipmentEntity.getSyncEsFlag() );
        ledgerEquipmentEntity.setRowState( projectLogEquipmentEntity.getRowState() );
        // Attachment ids are copied into a separate ArrayList only when present; a null source
        // list means setAttachIds is never called for this target.
        List<Long> list = projectLogEquipmentEntity.getAttachIds();
        if ( list != null ) {
            ledgerEquipmentEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerEquipmentEntity.setVersion( projectLogEquipmentEntity.getVersion() );
        // The custom field map is copied the same way into a LinkedHashMap, which keeps the key
        // order; the values inside it are not cloned.
        Map<String, Object> map = projectLogEquipmentEntity.getCustomField();
        if ( map != null ) {
            ledgerEquipmentEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        // The equipment fields (LeaseNum, name, model, state, memo) and the commit and log fields
        // are handed over as the getters return them, nulls included.
        ledgerEquipmentEntity.setLeaseNum( projectLogEquipmentEntity.getLeaseNum() );
        ledgerEquipmentEntity.setEquipmentName( projectLogEquipmentEntity.getEquipmentName() );
        ledgerEquipmentEntity.setEquipmentModel( projectLogEquipmentEntity.getEquipmentModel() );
        ledgerEquipmentEntity.setEquipmentState( projectLogEquipmentEntity.getEquipmentState() );
        ledgerEquipmentEntity.setPersonId( projectLogEquipmentEntity.getPersonId() );
        ledgerEquipmentEntity.setEquipmentMemo( projectLogEquipmentEntity.getEquipmentMemo() );
        ledgerEquipmentEntity.setCommitUserId( projectLogEquipmentEntity.getCommitUserId() );
        ledgerEquipmentEntity.setCommitUserCode( projectLogEquipmentEntity.getCommitUserCode() );
        ledgerEquipmentEntity.setCommitUserName( projectLogEquipmentEntity.getCommitUserName() );
        ledgerEquipmentEntity.setCommitDate( projectLogEquipmentEntity.getCommitDate() );
        ledgerEquipmentEntity.setProjectLogId( projectLogEquipmentEntity.getProjectLogId() );
        ledgerEquipmentEntity.setFileType( projectLogEquipmentEntity.getFileType() );
        ledgerEquipmentEntity.setLogNumber( projectLogEquipmentEntity.getLogNumber() );
        ledgerEquipmentEntity.setProjectManagerFlag( projectLogEquipmentEntity.getProjectManagerFlag() );

        return ledgerEquipmentEntity;
    }
}
