/*
 * Maps project log quality records onto ledger quality records, producing one output for each
 * input in the same order. The public method iterates the list and hands each element to the
 * protected element method. That method creates a new target, copies the shared base fields, the
 * attachment ids and custom fields, and then the quality-specific and commit fields. Nothing is
 * stored between calls, so the shared INSTANCE may be reused freely.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerQualityEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogQualityEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogQualityMapperImpl implements ProjectLogQualityMapper {

    /**
     * Null in gives null out; an empty list gives a new empty list. Each null element yields a
     * null entry, so an input of three items with one null gives three outputs with one null.
     */
    @Override
    public List<LedgerQualityEntity> transToLedgerQualityEntity(List<ProjectLogQualityEntity> projectLogQualityEntityList) {
        if ( projectLogQualityEntityList == null ) {
            return null;
        }

        // The capacity matches the input size, because the loop adds exactly one entry per
        // element.
        List<LedgerQualityEntity> list = new ArrayList<LedgerQualityEntity>( projectLogQualityEntityList.size() );
        for ( ProjectLogQualityEntity projectLogQualityEntity : projectLogQualityEntityList ) {
            list.add( projectLogQualityEntityToLedgerQualityEntity( projectLogQualityEntity ) );
        }

        return list;
    }

    /**
     * As a protected method it can be overridden by a subclass to change how a single quality
     * record maps.
     */
    protected LedgerQualityEntity projectLogQualityEntityToLedgerQualityEntity(ProjectLogQualityEntity projectLogQualityEntity) {
        if ( projectLogQualityEntity == null ) {
            return null;
        }

        LedgerQualityEntity ledgerQualityEntity = new LedgerQualityEntity();

        // The same id is carried over, so the ledger entity and its source share an identifier.
        ledgerQualityEntity.setId( projectLogQualityEntity.getId() );
        ledgerQualityEntity.setCreateUserCode( projectLogQualityEntity.getCreateUserCode() );
        ledgerQualityEntity.setCreateTime( projectLogQualityEntity.getCreateTime() );
        ledgerQualityEntity.setUpdateUserCode( projectLogQualityEntity.getUpdateUserCode() );
        ledgerQualityEntity.setUpdateTime( projectLogQualityEntity.getUpdateTime() );
        ledgerQualityEntity.setDr( projectLogQualityEntity.getDr() );
        ledgerQualityEntity.setTenantId( projectLogQualityEntity.getTenantId() );
        ledgerQualityEntity.setSyncEsFlag( projectLogQualityEntity.getSyncEsFlag() );
        ledgerQualityEntity.setRowState( projectLogQualityEntity.getRowState() );
        // The setter runs only for a non-null list, so a null source leaves the target's initial
        // value in place. The fresh ArrayList keeps the two entities' id lists independent.
        List<Long> list = projectLogQualityEntity.getAttachIds();
        if ( list != null ) {
            ledgerQualityEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerQualityEntity.setVersion( projectLogQualityEntity.getVersion() );
        // The custom fields become a new LinkedHashMap with the source's order. Only the map is
        // new: its values are the same objects.
        Map<String, Object> map = projectLogQualityEntity.getCustomField();
        if ( map != null ) {
            ledgerQualityEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerQualityEntity.setPersonId( projectLogQualityEntity.getPersonId() );
        // The quality id, name, code and memo are copied unchanged, with no lookup or conversion.
        ledgerQualityEntity.setQualityId( projectLogQualityEntity.getQualityId() );
        ledgerQualityEntity.setQualityName( projectLogQualityEntity.getQualityName() );
        ledgerQualityEntity.setQualityCode( projectLogQualityEntity.getQualityCode() );
        ledgerQualityEntity.setQualityMemo( projectLogQualityEntity.getQualityMemo() );
        ledgerQualityEntity.setCommitUserId( projectLogQualityEntity.getCommitUserId() );
        ledgerQualityEntity.setCommitUserCode( projectLogQualityEntity.getCommitUserCode() );
        ledgerQualityEntity.setCommitUserName( projectLogQualityEntity.getCommitUserName() );
        ledgerQualityEntity.setCommitDate( projectLogQualityEntity.getCommitDate() );
        ledgerQualityEntity.setProjectLogId( projectLogQualityEntity.getProjectLogId() );
        ledgerQualityEntity.setFileType( projectLogQualityEntity.getFileType() );
        ledgerQualityEntity.setLogNumber( projectLogQualityEntity.getLogNumber() );
        ledgerQualityEntity.setProjectManagerFlag( projectLogQualityEntity.getProjectManagerFlag() );

        return ledgerQualityEntity;
    }
}
