/*
 * Produces ledger schedule records from project log schedule records, keeping the input's order
 * and count. The public method iterates the list and calls the protected element method for each
 * item, which fills a new target by direct getter-to-setter copies, including new containers for
 * the attachment ids and custom fields. With no fields of its own, the class can be used through
 * the shared INSTANCE by any caller.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerScheduleEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogScheduleEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogScheduleMapperImpl implements ProjectLogScheduleMapper {

    /**
     * A null list returns null, and an empty list returns a new empty list. A null element becomes
     * a null entry, so indexes in the output match those in the input.
     */
    @Override
    public List<LedgerScheduleEntity> transToLedgerScheduleEntity(List<ProjectLogScheduleEntity> projectLogScheduleEntityList) {
        if ( projectLogScheduleEntityList == null ) {
            return null;
        }

        // The loop adds exactly one entry per input element, so the list is sized to the input.
        List<LedgerScheduleEntity> list = new ArrayList<LedgerScheduleEntity>( projectLogScheduleEntityList.size() );
        for ( ProjectLogScheduleEntity projectLogScheduleEntity : projectLogScheduleEntityList ) {
            list.add( projectLogScheduleEntityToLedgerScheduleEntity( projectLogScheduleEntity ) );
        }

        return list;
    }

    /**
     * Protected, so a subclass may override how a single schedule record is mapped.
     */
    protected LedgerScheduleEntity projectLogScheduleEntityToLedgerScheduleEntity(ProjectLogScheduleEntity projectLogScheduleEntity) {
        if ( projectLogScheduleEntity == null ) {
            return null;
        }

        LedgerScheduleEntity ledgerScheduleEntity = new LedgerScheduleEntity();

        // The id is copied unchanged, so the ledger schedule record keeps its source's identifier.
        ledgerScheduleEntity.setId( projectLogScheduleEntity.getId() );
        ledgerScheduleEntity.setCreateUserCode( projectLogScheduleEntity.getCreateUserCode() );
        ledgerScheduleEntity.setCreateTime( projectLogScheduleEntity.getCreateTime() );
        ledgerScheduleEntity.setUpdateUserCode( projectLogScheduleEntity.getUpdateUserCode() );
        ledgerScheduleEntity.setUpdateTime( projectLogScheduleEntity.getUpdateTime() );
        ledgerScheduleEntity.setDr( projectLogScheduleEntity.getDr() );
        ledgerScheduleEntity.setTenantId( projectLogScheduleEntity.getTenantId() );
        ledgerScheduleEntity.setSyncEsFlag( projectLogScheduleEntity.getSyncEsFlag() );
        ledgerScheduleEntity.setRowState( projectLogScheduleEntity.getRowState() );
        // A null id list skips the setter, so the target keeps its initial value. A non-null one
        // is copied into a new ArrayList, so each entity owns its list.
        List<Long> list = projectLogScheduleEntity.getAttachIds();
        if ( list != null ) {
            ledgerScheduleEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerScheduleEntity.setVersion( projectLogScheduleEntity.getVersion() );
        // The copy into a LinkedHashMap keeps the source order but shares the values themselves,
        // so a nested mutable value changed through one entity shows through the other.
        Map<String, Object> map = projectLogScheduleEntity.getCustomField();
        if ( map != null ) {
            ledgerScheduleEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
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
