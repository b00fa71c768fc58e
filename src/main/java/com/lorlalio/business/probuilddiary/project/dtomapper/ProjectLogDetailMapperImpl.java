/*
 * Turns a list of project log detail rows into ledger detail rows by copying every field one for
 * one. The public list method walks the input in order and passes each element to the protected
 * per-item method, which builds a new LedgerDetailEntity. Nulls pass through at both levels, and
 * the two collection fields are copied rather than shared.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerDetailEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogDetailEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogDetailMapperImpl implements ProjectLogDetailMapper {

    @Override
    public List<LedgerDetailEntity> transToLedgerDetailEntity(List<ProjectLogDetailEntity> projectLogDetailEntityList) {
        // A null list gives null back, not an empty list; an empty list gives a new empty list.
        if ( projectLogDetailEntityList == null ) {
            return null;
        }

        // Sized to the input because each source element yields exactly one entry, so three inputs
        // give three outputs in the same order.
        List<LedgerDetailEntity> list = new ArrayList<LedgerDetailEntity>( projectLogDetailEntityList.size() );
        for ( ProjectLogDetailEntity projectLogDetailEntity : projectLogDetailEntityList ) {
            // A null element becomes a null entry, so positions line up with the input list.
            list.add( projectLogDetailEntityToLedgerDetailEntity( projectLogDetailEntity ) );
        }

        return list;
    }

    protected LedgerDetailEntity projectLogDetailEntityToLedgerDetailEntity(ProjectLogDetailEntity projectLogDetailEntity) {
        if ( projectLogDetailEntity == null ) {
            return null;
        }

        LedgerDetailEntity ledgerDetailEntity = new LedgerDetailEntity();

        // The ledger row takes the detail row's id, not a new one.
        ledgerDetailEntity.setId( projectLogDetailEntity.getId() );
        ledgerDetailEntity.setCreateUserCode( projectLogDetailEntity.getCreateUserCode() );
        ledgerDetailEntity.setCreateTime( projectLogDetailEntity.getCreateTime() );
        ledgerDetailEntity.setUpdateUserCode( projectLogDetailEntity.getUpdateUserCode() );
        ledgerDetailEntity.setUpdateTime( projectLogDetailEntity.getUpdateTime() );
        ledgerDetailEntity.setDr( projectLogDetailEntity.getDr() );
        ledgerDetailEntity.setTenantId( projectLogDetailEntity.getTenantId() );
        ledgerDetailEntity.setSyncEsFlag( projectLogDetailEntity.getSyncEsFlag() );
        ledgerDetailEntity.setRowState( projectLogDetailEntity.getRowState() );
        // Attachment ids go into a new ArrayList so later adds or removals on one side don't reach
        // the other; when the source list is null the setter is skipped and the target keeps its
        // initial value.
        List<Long> list = projectLogDetailEntity.getAttachIds();
        if ( list != null ) {
            ledgerDetailEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        ledgerDetailEntity.setVersion( projectLogDetailEntity.getVersion() );
        // Custom fields are copied into a LinkedHashMap, which keeps the source map's iteration
        // order; the values themselves are shared between both rows.
        Map<String, Object> map = projectLogDetailEntity.getCustomField();
        if ( map != null ) {
            ledgerDetailEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        ledgerDetailEntity.setPersonId( projectLogDetailEntity.getPersonId() );
        ledgerDetailEntity.setConstructId( projectLogDetailEntity.getConstructId() );
        ledgerDetailEntity.setConstructName( projectLogDetailEntity.getConstructName() );
        ledgerDetailEntity.setConstructCode( projectLogDetailEntity.getConstructCode() );
        ledgerDetailEntity.setTeamName( projectLogDetailEntity.getTeamName() );
        ledgerDetailEntity.setWorkNum( projectLogDetailEntity.getWorkNum() );
        ledgerDetailEntity.setWorkMemo( projectLogDetailEntity.getWorkMemo() );
        ledgerDetailEntity.setCommitUserId( projectLogDetailEntity.getCommitUserId() );
        ledgerDetailEntity.setCommitUserCode( projectLogDetailEntity.getCommitUserCode() );
        ledgerDetailEntity.setCommitUserName( projectLogDetailEntity.getCommitUserName() );
        ledgerDetailEntity.setCommitDate( projectLogDetailEntity.getCommitDate() );
        ledgerDetailEntity.setProjectLogId( projectLogDetailEntity.getProjectLogId() );
        ledgerDetailEntity.setFileType( projectLogDetailEntity.getFileType() );
        ledgerDetailEntity.setLogNumber( projectLogDetailEntity.getLogNumber() );
        ledgerDetailEntity.setProjectManagerFlag( projectLogDetailEntity.getProjectManagerFlag() );
        ledgerDetailEntity.setDutyId( projectLogDetailEntity.getDutyId() );
        ledgerDetailEntity.setDutyName( projectLogDetailEntity.getDutyName() );
        ledgerDetailEntity.setDutyCode( projectLogDetailEntity.getDutyCode() );

        return ledgerDetailEntity;
    }
}
