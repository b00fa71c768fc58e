/*
 * Copies project log type records into ledger type records. The list method walks the input in
 * order and hands each element to the per-element method, so the result has the same size and
 * order as the input. Each property the per-element method touches is copied by a plain get/set
 * pair. Only the attachment id list and the custom field map are copied into new collections, so
 * changing those collections on one record leaves the other record alone.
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
        if ( projectLogTypeEntityList == null ) {
            return null;
        }

        // Sized to the input up front, since exactly one entry is added per input element.
        List<LedgerTypeEntity> list = new ArrayList<LedgerTypeEntity>( projectLogTypeEntityList.size() );
        for ( ProjectLogTypeEntity projectLogTypeEntity : projectLogTypeEntityList ) {
            list.add( projectLogTypeEntityToLedgerTypeEntity( projectLogTypeEntity ) );
        }

        return list;
    }

    /**
     * Builds a fresh ledger type and copies each listed property across. Values other than the two
     * collections are shared references, so the same Date object, for example, ends up on both
     * records.
     */
    protected LedgerTypeEntity projectLogTypeEntityToLedgerTypeEntity(ProjectLogTypeEntity projectLogTypeEntity) {
        if ( projectLogTypeEntity == null ) {
            return null;
        }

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
        // A null list is left unset on the target rather than becoming an empty list.
        if ( list != null ) {
            ledgerTypeEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerTypeEntity.setVersion( projectLogTypeEntity.getVersion() );
        Map<String, Object> map = projectLogTypeEntity.getCustomField();
        if ( map != null ) {
            // The LinkedHashMap copy keeps the iteration order of the source map.
            ledgerTypeEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerTypeEntity.setTeamName( projectLogTypeEntity.getTeamName() );
        ledgerTypeEntity.setWorkNumDay( projectLogTypeEntity.getWorkNumDay() );
        ledgerTypeEntity.setWorkNumNight( projectLogTypeEntity.getWorkNumNight() );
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
        ledgerTypeEntity.setLogNumber( projectLogTypeEntity.getLogNumber() );
        ledgerTypeEntity.setProjectManagerFlag( projectLogTypeEntity.getProjectManagerFlag() );

        return ledgerTypeEntity;
    }
}
