/*
 * Converts project log "other" records into ledger "other" records, one per input and in input
 * order. The list method walks the input and delegates each element to the protected
 * single-element method, which fills a fresh target by getter-to-setter copies. There is no
 * instance state, so the single shared INSTANCE can be reused across calls.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerOtherEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogOtherEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogOtherMapperImpl implements ProjectLogOtherMapper {

    /**
     * A null input returns null, not an empty list. A null element maps to a null entry at the
     * same index, so the result's size always equals the input's.
     */
    @Override
    public List<LedgerOtherEntity> transToLedgerOtherEntity(List<ProjectLogOtherEntity> projectLogOtherEntityList) {
        if ( projectLogOtherEntityList == null ) {
            return null;
        }

        List<LedgerOtherEntity> list = new ArrayList<LedgerOtherEntity>( projectLogOtherEntityList.size() );
        for ( ProjectLogOtherEntity projectLogOtherEntity : projectLogOtherEntityList ) {
            list.add( projectLogOtherEntityToLedgerOtherEntity( projectLogOtherEntity ) );
        }

        return list;
    }

    /**
     * Because this method is protected, a subclass can override the mapping of one element while
     * keeping the list loop.
     */
    protected LedgerOtherEntity projectLogOtherEntityToLedgerOtherEntity(ProjectLogOtherEntity projectLogOtherEntity) {
        if ( projectLogOtherEntity == null ) {
            return null;
        }

        LedgerOtherEntity ledgerOtherEntity = new LedgerOtherEntity();

        // The id is copied as is, so the target has the same id as the source record.
        ledgerOtherEntity.setId( projectLogOtherEntity.getId() );
        ledgerOtherEntity.setCreateUserCode( projectLogOtherEntity.getCreateUserCode() );
        ledgerOtherEntity.setCreateTime( projectLogOtherEntity.getCreateTime() );
        ledgerOtherEntity.setUpdateUserCode( projectLogOtherEntity.getUpdateUserCode() );
        ledgerOtherEntity.setUpdateTime( projectLogOtherEntity.getUpdateTime() );
        ledgerOtherEntity.setDr( projectLogOtherEntity.getDr() );
        ledgerOtherEntity.setTenantId( projectLogOtherEntity.getTenantId() );
        ledgerOtherEntity.setSyncEsFlag( projectLogOtherEntity.getSyncEsFlag() );
        ledgerOtherEntity.setRowState( projectLogOtherEntity.getRowState() );
        // A null source list skips the setter and leaves the target's own initial value. A
        // non-null list is copied into a new ArrayList, so later edits to one entity's id list
        // don't reach the other.
        List<Long> list = projectLogOtherEntity.getAttachIds();
        if ( list != null ) {
            ledgerOtherEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerOtherEntity.setVersion( projectLogOtherEntity.getVersion() );
        // The map is copied into a new LinkedHashMap in the source's iteration order. Its values
        // are not copied, so nested mutable objects stay shared.
        Map<String, Object> map = projectLogOtherEntity.getCustomField();
        if ( map != null ) {
            ledgerOtherEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerOtherEntity.setPersonId( projectLogOtherEntity.getPersonId() );
        ledgerOtherEntity.setOtherMemo( projectLogOtherEntity.getOtherMemo() );
        ledgerOtherEntity.setCommitUserId( projectLogOtherEntity.getCommitUserId() );
        ledgerOtherEntity.setCommitUserCode( projectLogOtherEntity.getCommitUserCode() );
        ledgerOtherEntity.setCommitUserName( projectLogOtherEntity.getCommitUserName() );
        ledgerOtherEntity.setCommitDate( projectLogOtherEntity.getCommitDate() );
        ledgerOtherEntity.setProjectLogId( projectLogOtherEntity.getProjectLogId() );
        ledgerOtherEntity.setFileType( projectLogOtherEntity.getFileType() );
        ledgerOtherEntity.setLogNumber( projectLogOtherEntity.getLogNumber() );
        ledgerOtherEntity.setProjectManagerFlag( projectLogOtherEntity.getProjectManagerFlag() );

        return ledgerOtherEntity;
    }
}
