/*
 * Copies project log equipment rows into ledger equipment rows, field by field. The list method
 * keeps input order and delegates each element to the protected single-row method, which creates a
 * new LedgerEquipmentEntity and fills the common audit and state fields, the equipment memo, and
 * the submitter and log fields.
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
        // Null input returns null; an empty input returns an empty list, never null.
        if ( projectLogEquipmentEntityList == null ) {
            return null;
        }

        // One output slot per input element, so the capacity equals the input size.
        List<LedgerEquipmentEntity> list = new ArrayList<LedgerEquipmentEntity>( projectLogEquipmentEntityList.size() );
        for ( ProjectLogEquipmentEntity projectLogEquipmentEntity : projectLogEquipmentEntityList ) {
            // Null elements are kept as null entries instead of being dropped.
            list.add( projectLogEquipmentEntityToLedgerEquipmentEntity( projectLogEquipmentEntity ) );
        }

        return list;
    }

    protected LedgerEquipmentEntity projectLogEquipmentEntityToLedgerEquipmentEntity(ProjectLogEquipmentEntity projectLogEquipmentEntity) {
        if ( projectLogEquipmentEntity == null ) {
            return null;
        }

        LedgerEquipmentEntity ledgerEquipmentEntity = new LedgerEquipmentEntity();

        ledgerEquipmentEntity.setId( projectLogEquipmentEntity.getId() );
        ledgerEquipmentEntity.setCreateUserCode( projectLogEquipmentEntity.getCreateUserCode() );
        ledgerEquipmentEntity.setCreateTime( projectLogEquipmentEntity.getCreateTime() );
        ledgerEquipmentEntity.setUpdateUserCode( projectLogEquipmentEntity.getUpdateUserCode() );
        ledgerEquipmentEntity.setUpdateTime( projectLogEquipmentEntity.getUpdateTime() );
        ledgerEquipmentEntity.setDr( projectLogEquipmentEntity.getDr() );
        ledgerEquipmentEntity.setTenantId( projectLogEquipmentEntity.getTenantId() );
        ledgerEquipmentEntity.setSyncEsFlag( projectLogEquipmentEntity.getSyncEsFlag() );
        ledgerEquipmentEntity.setRowState( projectLogEquipmentEntity.getRowState() );
        // The attachment id list is copied into a fresh ArrayList, so the two rows do not share
        // one list object; a null list means the setter is never called for this field.
        List<Long> list = projectLogEquipmentEntity.getAttachIds();
        if ( list != null ) {
            ledgerEquipmentEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerEquipmentEntity.setVersion( projectLogEquipmentEntity.getVersion() );
        // Same copying for custom fields: a new LinkedHashMap in source order with shared values,
        // skipped when the source map is null.
        Map<String, Object> map = projectLogEquipmentEntity.getCustomField();
        if ( map != null ) {
            ledgerEquipmentEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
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
