/*
 * Builds one ledger header from one project log header by copying location, bill, organisation,
 * project, fill date, weather and submitter fields. The log's id is written to the ledger's
 * projectLogId. No setter for the ledger's own id, creation or update fields, tenant, dr or
 * version is called, so those stay as the new LedgerEntity sets them.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogMapperImpl implements ProjectLogMapper {

    @Override
    public LedgerEntity transToLedgerEntity(ProjectLogEntity projectLogEntity) {
        // A null log yields null rather than an empty ledger.
        if ( projectLogEntity == null ) {
            return null;
        }

        LedgerEntity ledgerEntity = new LedgerEntity();

        // The source id becomes the back-reference to the originating log, not the ledger's own
        // key; a log with id 42 gives a ledger whose projectLogId is 42 and whose id is untouched.
        ledgerEntity.setProjectLogId( projectLogEntity.getId() );
        ledgerEntity.setRowState( projectLogEntity.getRowState() );
        // Attachment ids and custom fields are copied into a new ArrayList and a new
        // LinkedHashMap, so later edits to either entity's collection don't reach the other; null
        // collections are skipped.
        List<Long> list = projectLogEntity.getAttachIds();
        if ( list != null ) {
            ledgerEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        Map<String, Object> map = projectLogEntity.getCustomField();
        if ( map != null ) {
            ledgerEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        // From here on, each field is copied by reference between same-named getters and setters.
        ledgerEntity.setProvinceName( projectLogEntity.getProvinceName() );
        ledgerEntity.setCityName( projectLogEntity.getCityName() );
        ledgerEntity.setDistrictName( projectLogEntity.getDistrictName() );
        ledgerEntity.setEffectiveDate( projectLogEntity.getEffectiveDate() );
        ledgerEntity.setBillCode( projectLogEntity.getBillCode() );
        ledgerEntity.setBillName( projectLogEntity.getBillName() );
        ledgerEntity.setBillState( projectLogEntity.getBillState() );
        ledgerEntity.setBillStateName( projectLogEntity.getBillStateName() );
        ledgerEntity.setOrgId( projectLogEntity.getOrgId() );
        ledgerEntity.setOrgCode( projectLogEntity.getOrgCode() );
        ledgerEntity.setOrgName( projectLogEntity.getOrgName() );
        ledgerEntity.setParentOrgId( projectLogEntity.getParentOrgId() );
        ledgerEntity.setParentOrgCode( projectLogEntity.getParentOrgCode() );
        ledgerEntity.setParentOrgName( projectLogEntity.getParentOrgName() );
        ledgerEntity.setProjectId( projectLogEntity.getProjectId() );
        ledgerEntity.setProjectCode( projectLogEntity.getProjectCode() );
        ledgerEntity.setProjectName( projectLogEntity.getProjectName() );
        ledgerEntity.setSourceType( projectLogEntity.getSourceType() );
        ledgerEntity.setFillDate( projectLogEntity.getFillDate() );
        ledgerEntity.setWeek( projectLogEntity.getWeek() );
        ledgerEntity.setWeather( projectLogEntity.getWeather() );
        ledgerEntity.setWindPower( projectLogEntity.getWindPower() );
        ledgerEntity.setTemperature( projectLogEntity.getTemperature() );
        ledgerEntity.setHumidity( projectLogEntity.getHumidity() );
        ledgerEntity.setCommitUserId( projectLogEntity.getCommitUserId() );
        ledgerEntity.setCommitUserCode( projectLogEntity.getCommitUserCode() );
        ledgerEntity.setCommitUserName( projectLogEntity.getCommitUserName() );
        ledgerEntity.setCommitDate( projectLogEntity.getCommitDate() );
        ledgerEntity.setAirQuality( projectLogEntity.getAirQuality() );

        return ledgerEntity;
    }
}
