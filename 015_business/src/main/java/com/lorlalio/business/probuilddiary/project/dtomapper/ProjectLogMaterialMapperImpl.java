/*
 * Converts ProjectLogMaterialEntity lists into LedgerMaterialEntity lists.
 * transToLedgerMaterialEntity handles the null check and the iteration.
 * projectLogMaterialEntityToLedgerMaterialEntity does the per-object work: it creates a target and
 * sets each property from the matching getter. Calls are independent, and no state lives in the
 * class.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerMaterialEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogMaterialEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogMaterialMapperImpl implements ProjectLogMaterialMapper {

    @Override
    public List<LedgerMaterialEntity> transToLedgerMaterialEntity(List<ProjectLogMaterialEntity> projectLogMaterialEntityList) {
        // This null check must come before size() on the next step, which would otherwise throw a
        // NullPointerException.
        if ( projectLogMaterialEntityList == null ) {
            return null;
        }

        // Allocated at the input's size; an input of zero elements returns an empty list, not
        // null.
        List<LedgerMaterialEntity> list = new ArrayList<LedgerMaterialEntity>( projectLogMaterialEntityList.size() );
        for ( ProjectLogMaterialEntity projectLogMaterialEntity : projectLogMaterialEntityList ) {
            list.add( projectLogMaterialEntityToLedgerMaterialEntity( projectLogMaterialEntity ) );
        }

        return list;
    }

    protected LedgerMaterialEntity projectLogMaterialEntityToLedgerMaterialEntity(ProjectLogMaterialEntity projectLogMaterialEntity) {
        // A null element maps to null, which keeps list positions aligned between the input and
        // the result.
        if ( projectLogMaterialEntity == null ) {
            return null;
        }

        LedgerMaterialEntity ledgerMaterialEntity = new LedgerMaterialEntity();

        ledgerMaterialEntity.setId( projectLogMaterialEntity.getId() );
        ledgerMaterialEntity.setCreateUserCode( projectLogMaterialEntity.getCreateUserCode() );
        ledgerMaterialEntity.setCreateTime( projectLogMaterialEntity.getCreateTime() );
        ledgerMaterialEntity.setUpdateUserCode( projectLogMaterialEntity.getUpdateUserCode() );
        ledgerMaterialEntity.setUpdateTime( projectLogMaterialEntity.getUpdateTime() );
        ledgerMaterialEntity.setDr( projectLogMaterialEntity.getDr() );
        ledgerMaterialEntity.setTenantId( projectLogMaterialEntity.getTenantId() );
        ledgerMaterialEntity.setSyncEsFlag( projectLogMaterialEntity.getSyncEsFlag() );
        ledgerMaterialEntity.setRowState( projectLogMaterialEntity.getRowState() );
        // When attachment ids exist they are copied into a new ArrayList, so the target's list is
        // independent of the source's; otherwise the target is not touched here.
        List<Long> list = projectLogMaterialEntity.getAttachIds();
        if ( list != null ) {
            ledgerMaterialEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerMaterialEntity.setVersion( projectLogMaterialEntity.getVersion() );
        // The custom field map is handled the same way, with a LinkedHashMap keeping entry order;
        // the copy holds references to the same values.
        Map<String, Object> map = projectLogMaterialEntity.getCustomField();
        if ( map != null ) {
            ledgerMaterialEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        // MaterialNum, name, spec, TestMemo, PersonId, MaterialMemo and the commit, log and flag
        // values are assigned directly from the getters, nulls included.
        ledgerMaterialEntity.setMaterialNum( projectLogMaterialEntity.getMaterialNum() );
        ledgerMaterialEntity.setMaterialName( projectLogMaterialEntity.getMaterialName() );
        ledgerMaterialEntity.setMaterialSpec( projectLogMaterialEntity.getMaterialSpec() );
        ledgerMaterialEntity.setTestMemo( projectLogMaterialEntity.getTestMemo() );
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
