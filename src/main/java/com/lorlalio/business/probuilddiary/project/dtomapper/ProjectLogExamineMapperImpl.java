/*
 * Converts project log examine rows into ledger examine rows. The list method maps each element in
 * order through the protected single-row method, which creates a LedgerExamineEntity and copies
 * the common audit, tenant and state fields, then the mold, make, inspect and examine fields, the
 * submitter fields and the memo. Null inputs give null outputs at both levels.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerExamineEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogExamineEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogExamineMapperImpl implements ProjectLogExamineMapper {

    @Override
    public List<LedgerExamineEntity> transToLedgerExamineEntity(List<ProjectLogExamineEntity> projectLogExamineEntityList) {
        // Null in, null out; an empty list maps to an empty list.
        if ( projectLogExamineEntityList == null ) {
            return null;
        }

        // Initial capacity equals the input size since the loop adds exactly one entry per
        // element.
        List<LedgerExamineEntity> list = new ArrayList<LedgerExamineEntity>( projectLogExamineEntityList.size() );
        for ( ProjectLogExamineEntity projectLogExamineEntity : projectLogExamineEntityList ) {
            // Input order is kept and a null element yields a null entry, so index i of the output
            // matches index i of the input.
            list.add( projectLogExamineEntityToLedgerExamineEntity( projectLogExamineEntity ) );
        }

        return list;
    }

    protected LedgerExamineEntity projectLogExamineEntityToLedgerExamineEntity(ProjectLogExamineEntity projectLogExamineEntity) {
        if ( projectLogExamineEntity == null ) {
            return null;
        }

        LedgerExamineEntity ledgerExamineEntity = new LedgerExamineEntity();

        // Id is taken over unchanged, so both rows carry the same id value.
        ledgerExamineEntity.setId( projectLogExamineEntity.getId() );
        ledgerExamineEntity.setCreateUserCode( projectLogExamineEntity.getCreateUserCode() );
        ledgerExamineEntity.setCreateTime( projectLogExamineEntity.getCreateTime() );
        ledgerExamineEntity.setUpdateUserCode( projectLogExamineEntity.getUpdateUserCode() );
        ledgerExamineEntity.setUpdateTime( projectLogExamineEntity.getUpdateTime() );
        ledgerExamineEntity.setDr( projectLogExamineEntity.getDr() );
        ledgerExamineEntity.setTenantId( projectLogExamineEntity.getTenantId() );
        ledgerExamineEntity.setSyncEsFlag( projectLogExamineEntity.getSyncEsFlag() );
        ledgerExamineEntity.setRowState( projectLogExamineEntity.getRowState() );
        // Attachment ids are copied into a new ArrayList; the Long values are shared but the list
        // is not, and a null source list leaves the target's attachIds as the constructor set it.
        List<Long> list = projectLogExamineEntity.getAttachIds();
        if ( list != null ) {
            ledgerExamineEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerExamineEntity.setVersion( projectLogExamineEntity.getVersion() );
        // Custom fields go into a new LinkedHashMap that keeps the source order; a null source map
        // skips the setter.
        Map<String, Object> map = projectLogExamineEntity.getCustomField();
        if ( map != null ) {
            ledgerExamineEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerExamineEntity.setPersonId( projectLogExamineEntity.getPersonId() );
        ledgerExamineEntity.setMoldId( projectLogExamineEntity.getMoldId() );
        ledgerExamineEntity.setMoldName( projectLogExamineEntity.getMoldName() );
        ledgerExamineEntity.setMoldCode( projectLogExamineEntity.getMoldCode() );
        ledgerExamineEntity.setMakeName( projectLogExamineEntity.getMakeName() );
        ledgerExamineEntity.setInspectName( projectLogExamineEntity.getInspectName() );
        ledgerExamineEntity.setExamineName( projectLogExamineEntity.getExamineName() );
        ledgerExamineEntity.setExamineNum( projectLogExamineEntity.getExamineNum() );
        ledgerExamineEntity.setCommitUserId( projectLogExamineEntity.getCommitUserId() );
        ledgerExamineEntity.setCommitUserCode( projectLogExamineEntity.getCommitUserCode() );
        ledgerExamineEntity.setCommitUserName( projectLogExamineEntity.getCommitUserName() );
        ledgerExamineEntity.setCommitDate( projectLogExamineEntity.getCommitDate() );
        ledgerExamineEntity.setProjectLogId( projectLogExamineEntity.getProjectLogId() );
        ledgerExamineEntity.setFileType( projectLogExamineEntity.getFileType() );
        ledgerExamineEntity.setLogNumber( projectLogExamineEntity.getLogNumber() );
        ledgerExamineEntity.setProjectManagerFlag( projectLogExamineEntity.getProjectManagerFlag() );
        ledgerExamineEntity.setExamineMemo( projectLogExamineEntity.getExamineMemo() );

        return ledgerExamineEntity;
    }
}
