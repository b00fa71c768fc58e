/*
 * Maps project log information rows onto ledger information rows. Callers use the list method,
 * which loops in input order and calls the protected single-row method for each element. That
 * method creates a LedgerInformationEntity and copies the audit, tenant, state, informMold, memo,
 * submitter and log fields straight across, with the two collections duplicated.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerInformationEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogInformationEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogInformationMapperImpl implements ProjectLogInformationMapper {

    @Override
    public List<LedgerInformationEntity> transToLedgerInformationEntity(List<ProjectLogInformationEntity> projectLogInformationEntityList) {
        // A null list is answered with null; callers get an empty list only for an empty input.
        if ( projectLogInformationEntityList == null ) {
            return null;
        }

        // Presized to the input size; each element adds exactly one entry.
        List<LedgerInformationEntity> list = new ArrayList<LedgerInformationEntity>( projectLogInformationEntityList.size() );
        for ( ProjectLogInformationEntity projectLogInformationEntity : projectLogInformationEntityList ) {
            // A null element yields a null entry rather than being skipped, so the output length
            // always equals the input length.
            list.add( projectLogInformationEntityToLedgerInformationEntity( projectLogInformationEntity ) );
        }

        return list;
    }

    protected LedgerInformationEntity projectLogInformationEntityToLedgerInformationEntity(ProjectLogInformationEntity projectLogInformationEntity) {
        if ( projectLogInformationEntity == null ) {
            return null;
        }

        LedgerInformationEntity ledgerInformationEntity = new LedgerInformationEntity();

        // The information row keeps the source id rather than receiving a new one.
        ledgerInformationEntity.setId( projectLogInformationEntity.getId() );
        ledgerInformationEntity.setCreateUserCode( projectLogInformationEntity.getCreateUserCode() );
        ledgerInformationEntity.setCreateTime( projectLogInformationEntity.getCreateTime() );
        ledgerInformationEntity.setUpdateUserCode( projectLogInformationEntity.getUpdateUserCode() );
        ledgerInformationEntity.setUpdateTime( projectLogInformationEntity.getUpdateTime() );
        ledgerInformationEntity.setDr( projectLogInformationEntity.getDr() );
        ledgerInformationEntity.setTenantId( projectLogInformationEntity.getTenantId() );
        ledgerInformationEntity.setSyncEsFlag( projectLogInformationEntity.getSyncEsFlag() );
        ledgerInformationEntity.setRowState( projectLogInformationEntity.getRowState() );
        // The attachment id list is duplicated into a new ArrayList, so changing one row's list
        // leaves the other's alone; with a null source list the setter is not called and the
        // target field stays as first built.
        List<Long> list = projectLogInformationEntity.getAttachIds();
        if ( list != null ) {
            ledgerInformationEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerInformationEntity.setVersion( projectLogInformationEntity.getVersion() );
        // Custom fields are duplicated into a LinkedHashMap in the source's order; the map is new
        // but its values are the same objects, and a null map is skipped.
        Map<String, Object> map = projectLogInformationEntity.getCustomField();
        if ( map != null ) {
            ledgerInformationEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerInformationEntity.setPersonId( projectLogInformationEntity.getPersonId() );
        ledgerInformationEntity.setInformMoldId( projectLogInformationEntity.getInformMoldId() );
        ledgerInformationEntity.setInformMoldName( projectLogInformationEntity.getInformMoldName() );
        ledgerInformationEntity.setInformMoldCode( projectLogInformationEntity.getInformMoldCode() );
        ledgerInformationEntity.setInformationMemo( projectLogInformationEntity.getInformationMemo() );
        ledgerInformationEntity.setCommitUserId( projectLogInformationEntity.getCommitUserId() );
        ledgerInformationEntity.setCommitUserCode( projectLogInformationEntity.getCommitUserCode() );
        ledgerInformationEntity.setCommitUserName( projectLogInformationEntity.getCommitUserName() );
        ledgerInformationEntity.setCommitDate( projectLogInformationEntity.getCommitDate() );
        ledgerInformationEntity.setProjectLogId( projectLogInformationEntity.getProjectLogId() );
        ledgerInformationEntity.setFileType( projectLogInformationEntity.getFileType() );
        ledgerInformationEntity.setLogNumber( projectLogInformationEntity.getLogNumber() );
        ledgerInformationEntity.setProjectManagerFlag( projectLogInformationEntity.getProjectManagerFlag() );

        return ledgerInformationEntity;
    }
}
