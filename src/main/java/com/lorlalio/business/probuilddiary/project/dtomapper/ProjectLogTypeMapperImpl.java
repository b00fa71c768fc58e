/*
 * Copies project log type entities into ledger type entities, one field at a time.
 * transToLedgerTypeEntity walks the input list in order and passes each element to
 * projectLogTypeEntityToLedgerTypeEntity. That method builds a fresh LedgerTypeEntity and copies
 * audit, tenant, work type, commit, project log, file type, log number and manager flag values
 * across. The attachment id list and the custom field map are rebuilt as new collections rather
 * than shared with the source entity.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerTypeEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogTypeEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogTypeMapperImpl implements ProjectLogTypeMapper {


    @Override
    public List<LedgerTypeEntity> transToLedgerTypeEntity(List<ProjectLogTypeEntity> projectLogTypeEntityList) {
        // A null list yields null rather than an empty list; an empty list yields an empty list.
        if ( projectLogTypeEntityList == null ) {
            return null;
        }

        // The list is presized to the input and keeps its order and length, so a null element in
        // the input becomes a null element in the output.
        List<LedgerTypeEntity> list = new ArrayList<LedgerTypeEntity>( projectLogTypeEntityList.size() );
        for ( ProjectLogTypeEntity projectLogTypeEntity : projectLogTypeEntityList ) {
            list.add( projectLogTypeEntityToLedgerTypeEntity( projectLogTypeEntity ) );
        }

        return list;
    }

    /**
     * Per-element conversion used by the list method; a null entity maps to null.
     */
    protected LedgerTypeEntity projectLogTypeEntityToLedgerTypeEntity(ProjectLogTypeEntity projectLogTypeEntity) {
        if ( projectLogTypeEntity == null ) {
            return null;
        }

        // Any field not set below keeps whatever a newly constructed LedgerTypeEntity holds.
        LedgerTypeEntity ledgerTypeEntity = new LedgerTypeEntity();

        ledgerTypeEntity.setId( projectLogTypeEntity.getId() );
        ledgerTypeEntity.setCreateUserCode( projectLogTypeEntity.getCreateUserCode() );
        ledgerTypeEntity.setCreateTime( projectLogTypeEntity.getCreateTime() );
        ledgerTypeEntity.setUpdateUserCode( projectLogTypeEntity.getUpdateUserCode() );
        ledgerTypeEntity.setUpdateTime( projectLogTypeEntity.getUpdateTime() );
        ledgerTypeEntity.setDr( projectLogTypeEntity.getDr() );
        ledgerTypeEntity.setTenantId( projectLogTypeEntity.getTenantId() );
        ledgerTypeEntity.setSyncEsFlag( projectLogTypeEntity.getSyncEsFlag() );
        ledgerTypeEntity.setRowState( projectLogTypeEntity.getRowState() );
        List<Long> list = projectLogTypeEntity.getAttachIds();
        // When the source has no attachment ids, the setter is skipped and the target keeps its
        // default.
        if ( list != null ) {
            ledgerTypeEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerTypeEntity.setVersion( projectLogTypeEntity.getVersion() );
        Map<String, Object> map = projectLogTypeEntity.getCustomField();
        if ( map != null ) {
            // LinkedHashMap's copy constructor keeps the source map's key iteration order; a null
            // map is skipped, just as the attachment list is.
            ledgerTypeEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerTypeEntity.setPersonId( projectLogTypeEntity.getPersonId() );
        ledgerTypeEntity.setWorkTypeId( projectLogTypeEntity.getWorkTypeId() );
        ledgerTypeEntity.setWorkTypeName( projectLogTypeEntity.getWorkTypeName() );
        ledgerTypeEntity.setWorkTypeCode( projectLogTypeEntity.getWorkTypeCode() );
        ledgerTypeEntity.setWorkTypeMemo( projectLogTypeEntity.getWorkTypeMemo() );
        ledgerTypeEntity.setCommitUserId( projectLogTypeEntity.getCommitUserId() );
        ledgerTypeEntity.setCommitUserCode( projectLogTypeEntity.getCommitUserCode() );
        ledgerTypeEntity.setCommitUserName( projectLogTypeEntity.getCommitUserName() );
        ledgerTypeEntity.setCommitDate( projectLogTypeEntity.getCommitDate() );
        ledgerTypeEntity.setProjectLogId( projectLogTypeEntity.getProjectLogId() );
        ledgerTypeEntity.setFileType( projectLogTypeEntity.getFileType() );

        ledgerTypeEntity.setLogNumber(projectLogTypeEntity.getLogNumber());
        ledgerTypeEntity.setProjectManagerFlag( projectLogTypeEntity.getProjectManagerFlag() );
        return ledgerTypeEntity;
    }
}
