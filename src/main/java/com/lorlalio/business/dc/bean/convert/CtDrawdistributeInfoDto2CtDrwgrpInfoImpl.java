/*
 * Implements both directions of the group/distribution mapping by copying fields one at a time
 * onto a new object. Going from group to distribution record, the id is left unset and the group's
 * drawing list is converted element by element through the injected drawing mapper. Going back,
 * the id is copied and no drawing list is produced. The injected mapper is the only state and is
 * shared by every call; Spring must set it before any non-empty list is converted.
 */
package com.lorlalio.business.dc.bean.convert;

import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CtDrawdistributeInfoDto2CtDrwgrpInfoImpl extends CtDrawdistributeInfoDto2CtDrwgrpInfo {

    /**
     * Injected by Spring by type, and the drawing mapper component shown earlier is such a bean.
     * An instance created with new instead of taken from the Spring context leaves this null, and
     * converting a non-empty drawing list then throws a NullPointerException.
     */
    @Autowired
    private CtDrawdistributeDrwgrpinfoDto2CtDrawInfo ctDrawdistributeDrwgrpinfoDto2CtDrawInfo;

    /**
     * A null group gives null. Otherwise the other fields are copied as is and the id is not set,
     * following the parent's mapping rules. The two plain collections are copied, not shared.
     */
    @Override
    public DcDrawdistributeInfoEntity ctDrwgrpInfo2CtDrawdistributeInfoDto(DcDrwgrpInfoEntity ctDrwgrpInfoDto) {
        if ( ctDrwgrpInfoDto == null ) {
            return null;
        }

        DcDrawdistributeInfoEntity dcDrawdistributeInfoEntity = new DcDrawdistributeInfoEntity();

        dcDrawdistributeInfoEntity.setDrwgrpCode( ctDrwgrpInfoDto.getDrwgrpCode() );
        dcDrawdistributeInfoEntity.setDrwgrpName( ctDrwgrpInfoDto.getDrwgrpName() );
        dcDrawdistributeInfoEntity.setDrwgrpVsn( ctDrwgrpInfoDto.getDrwgrpVsn() );
        dcDrawdistributeInfoEntity.setDrwgrpType( ctDrwgrpInfoDto.getDrwgrpType() );
        dcDrawdistributeInfoEntity.setMgrp( ctDrwgrpInfoDto.getMgrp() );
        dcDrawdistributeInfoEntity.setSys( ctDrwgrpInfoDto.getSys() );
        dcDrawdistributeInfoEntity.setDrawArriveDate( ctDrwgrpInfoDto.getDrawArriveDate() );
        dcDrawdistributeInfoEntity.setSpecialty( ctDrwgrpInfoDto.getSpecialty() );
        dcDrawdistributeInfoEntity.setSourceUnitid( ctDrwgrpInfoDto.getSourceUnitid() );
        dcDrawdistributeInfoEntity.setSourceUnitname( ctDrwgrpInfoDto.getSourceUnitname() );
        dcDrawdistributeInfoEntity.setOrgId( ctDrwgrpInfoDto.getOrgId() );
        dcDrawdistributeInfoEntity.setOrgCode( ctDrwgrpInfoDto.getOrgCode() );
        dcDrawdistributeInfoEntity.setOrgName( ctDrwgrpInfoDto.getOrgName() );
        dcDrawdistributeInfoEntity.setParentOrgId( ctDrwgrpInfoDto.getParentOrgId() );
        dcDrawdistributeInfoEntity.setParentOrgCode( ctDrwgrpInfoDto.getParentOrgCode() );
        dcDrawdistributeInfoEntity.setParentOrgName( ctDrwgrpInfoDto.getParentOrgName() );
        // The group's drawing list becomes the record's distribution entry list through the helper
        // at the end of this class. A null list stays null and an empty list stays empty, so
        // callers can tell the two apart.
        dcDrawdistributeInfoEntity.setDcDrawdistributeDrwgrpinfoEntityList( dcDrawInfoEntityListToDcDrawdistributeDrwgrpinfoEntityList( ctDrwgrpInfoDto.getDcDrawInfoEntityList() ) );
        dcDrawdistributeInfoEntity.setCreateUserCode( ctDrwgrpInfoDto.getCreateUserCode() );
        dcDrawdistributeInfoEntity.setCreateTime( ctDrwgrpInfoDto.getCreateTime() );
        dcDrawdistributeInfoEntity.setUpdateUserCode( ctDrwgrpInfoDto.getUpdateUserCode() );
        dcDrawdistributeInfoEntity.setUpdateTime( ctDrwgrpInfoDto.getUpdateTime() );
        dcDrawdistributeInfoEntity.setDr( ctDrwgrpInfoDto.getDr() );
        dcDrawdistributeInfoEntity.setTenantId( ctDrwgrpInfoDto.getTenantId() );
        dcDrawdistributeInfoEntity.setSyncEsFlag( ctDrwgrpInfoDto.getSyncEsFlag() );
        dcDrawdistributeInfoEntity.setRowState( ctDrwgrpInfoDto.getRowState() );
        // Copied into a new ArrayList, so later edits to either side's attachment ids do not carry
        // across. A null source list skips the setter and leaves the constructor's value in place.
        List<Long> list1 = ctDrwgrpInfoDto.getAttachIds();
        if ( list1 != null ) {
            dcDrawdistributeInfoEntity.setAttachIds( new ArrayList<Long>( list1 ) );
        }
        dcDrawdistributeInfoEntity.setVersion( ctDrwgrpInfoDto.getVersion() );
        // A shallow copy into a LinkedHashMap, which keeps the source map's iteration order; the
        // values are still the same objects.
        Map<String, Object> map = ctDrwgrpInfoDto.getCustomField();
        if ( map != null ) {
            dcDrawdistributeInfoEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        dcDrawdistributeInfoEntity.setBillState( ctDrwgrpInfoDto.getBillState() );
        dcDrawdistributeInfoEntity.setIssueUserCode( ctDrwgrpInfoDto.getIssueUserCode() );
        dcDrawdistributeInfoEntity.setIssueUserName( ctDrwgrpInfoDto.getIssueUserName() );
        dcDrawdistributeInfoEntity.setIssueDate( ctDrwgrpInfoDto.getIssueDate() );
        dcDrawdistributeInfoEntity.setCreateDeptId( ctDrwgrpInfoDto.getCreateDeptId() );
        dcDrawdistributeInfoEntity.setProjectId( ctDrwgrpInfoDto.getProjectId() );
        dcDrawdistributeInfoEntity.setProjectCode( ctDrwgrpInfoDto.getProjectCode() );
        dcDrawdistributeInfoEntity.setProjectName( ctDrwgrpInfoDto.getProjectName() );
        dcDrawdistributeInfoEntity.setSurplusNum( ctDrwgrpInfoDto.getSurplusNum() );
        dcDrawdistributeInfoEntity.setDrwgrpSts( ctDrwgrpInfoDto.getDrwgrpSts() );
        dcDrawdistributeInfoEntity.setFlowState( ctDrwgrpInfoDto.getFlowState() );
        dcDrawdistributeInfoEntity.setFlowStateName( ctDrwgrpInfoDto.getFlowStateName() );
        dcDrawdistributeInfoEntity.setDrwgrpNum( ctDrwgrpInfoDto.getDrwgrpNum() );
        dcDrawdistributeInfoEntity.setEngineeringTypeId( ctDrwgrpInfoDto.getEngineeringTypeId() );
        return dcDrawdistributeInfoEntity;
    }

    /**
     * The reverse direction: a null record gives null. Unlike the forward method, the id is
     * carried over here.
     */
    @Override
    public DcDrwgrpInfoEntity ctDrawdistributeInfoDto2CtDrwgrpInfo(DcDrawdistributeInfoEntity ctDrawdistributeInfoDto) {
        if ( ctDrawdistributeInfoDto == null ) {
            return null;
        }

        DcDrwgrpInfoEntity dcDrwgrpInfoEntity = new DcDrwgrpInfoEntity();

        dcDrwgrpInfoEntity.setId( ctDrawdistributeInfoDto.getId() );
        dcDrwgrpInfoEntity.setCreateUserCode( ctDrawdistributeInfoDto.getCreateUserCode() );
        dcDrwgrpInfoEntity.setCreateTime( ctDrawdistributeInfoDto.getCreateTime() );
        dcDrwgrpInfoEntity.setUpdateUserCode( ctDrawdistributeInfoDto.getUpdateUserCode() );
        dcDrwgrpInfoEntity.setUpdateTime( ctDrawdistributeInfoDto.getUpdateTime() );
        dcDrwgrpInfoEntity.setDr( ctDrawdistributeInfoDto.getDr() );
        dcDrwgrpInfoEntity.setTenantId( ctDrawdistributeInfoDto.getTenantId() );
        dcDrwgrpInfoEntity.setSyncEsFlag( ctDrawdistributeInfoDto.getSyncEsFlag() );
        dcDrwgrpInfoEntity.setRowState( ctDrawdistributeInfoDto.getRowState() );
        List<Long> list = ctDrawdistributeInfoDto.getAttachIds();
        if ( list != null ) {
            dcDrwgrpInfoEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        dcDrwgrpInfoEntity.setVersion( ctDrawdistributeInfoDto.getVersion() );
        Map<String, Object> map = ctDrawdistributeInfoDto.getCustomField();
        if ( map != null ) {
            dcDrwgrpInfoEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        dcDrwgrpInfoEntity.setBillState( ctDrawdistributeInfoDto.getBillState() );
        dcDrwgrpInfoEntity.setProjectId( ctDrawdistributeInfoDto.getProjectId() );
        dcDrwgrpInfoEntity.setProjectCode( ctDrawdistributeInfoDto.getProjectCode() );
        dcDrwgrpInfoEntity.setProjectName( ctDrawdistributeInfoDto.getProjectName() );
        dcDrwgrpInfoEntity.setDrwgrpCode( ctDrawdistributeInfoDto.getDrwgrpCode() );
        dcDrwgrpInfoEntity.setDrwgrpName( ctDrawdistributeInfoDto.getDrwgrpName() );
        dcDrwgrpInfoEntity.setDrwgrpVsn( ctDrawdistributeInfoDto.getDrwgrpVsn() );
        dcDrwgrpInfoEntity.setDrwgrpSts( ctDrawdistributeInfoDto.getDrwgrpSts() );
        dcDrwgrpInfoEntity.setDrwgrpNum( ctDrawdistributeInfoDto.getDrwgrpNum() );
        dcDrwgrpInfoEntity.setSurplusNum( ctDrawdistributeInfoDto.getSurplusNum() );
        dcDrwgrpInfoEntity.setSourceUnitid( ctDrawdistributeInfoDto.getSourceUnitid() );
        dcDrwgrpInfoEntity.setSourceUnitname( ctDrawdistributeInfoDto.getSourceUnitname() );
        dcDrwgrpInfoEntity.setDrwgrpType( ctDrawdistributeInfoDto.getDrwgrpType() );
        dcDrwgrpInfoEntity.setDrawArriveDate( ctDrawdistributeInfoDto.getDrawArriveDate() );
        dcDrwgrpInfoEntity.setMgrp( ctDrawdistributeInfoDto.getMgrp() );
        dcDrwgrpInfoEntity.setSpecialty( ctDrawdistributeInfoDto.getSpecialty() );
        dcDrwgrpInfoEntity.setSys( ctDrawdistributeInfoDto.getSys() );
        dcDrwgrpInfoEntity.setIssueUserCode( ctDrawdistributeInfoDto.getIssueUserCode() );
        dcDrwgrpInfoEntity.setIssueUserName( ctDrawdistributeInfoDto.getIssueUserName() );
        dcDrwgrpInfoEntity.setCreateDeptId( ctDrawdistributeInfoDto.getCreateDeptId() );
        dcDrwgrpInfoEntity.setOrgId( ctDrawdistributeInfoDto.getOrgId() );
        dcDrwgrpInfoEntity.setOrgCode( ctDrawdistributeInfoDto.getOrgCode() );
        dcDrwgrpInfoEntity.setOrgName( ctDrawdistributeInfoDto.getOrgName() );
        dcDrwgrpInfoEntity.setParentOrgId( ctDrawdistributeInfoDto.getParentOrgId() );
        dcDrwgrpInfoEntity.setParentOrgCode( ctDrawdistributeInfoDto.getParentOrgCode() );
        dcDrwgrpInfoEntity.setParentOrgName( ctDrawdistributeInfoDto.getParentOrgName() );
        dcDrwgrpInfoEntity.setIssueDate( ctDrawdistributeInfoDto.getIssueDate() );
        dcDrwgrpInfoEntity.setEngineeringTypeId( ctDrawdistributeInfoDto.getEngineeringTypeId() );
        dcDrwgrpInfoEntity.setFlowState( ctDrawdistributeInfoDto.getFlowState() );
        dcDrwgrpInfoEntity.setFlowStateName( ctDrawdistributeInfoDto.getFlowStateName() );

        // No drawing list is set, so the returned group's list is whatever DcDrwgrpInfoEntity's
        // constructor leaves. The distribution entries on the record are not mapped back.
        return dcDrwgrpInfoEntity;
    }

    /**
     * Converts each drawing in order through the injected mapper, so position i of the result
     * matches position i of the input. For example, three drawings give three entries, and a list
     * [a, null] gives [a', null] because the drawing mapper returns null for a null element.
     */
    protected List<DcDrawdistributeDrwgrpinfoEntity> dcDrawInfoEntityListToDcDrawdistributeDrwgrpinfoEntityList(List<DcDrawInfoEntity> list) {
        if ( list == null ) {
            return null;
        }

        // Presizing to the input size avoids regrowth while adding. The result is always a new
        // list, never the input itself.
        List<DcDrawdistributeDrwgrpinfoEntity> list1 = new ArrayList<DcDrawdistributeDrwgrpinfoEntity>( list.size() );
        for ( DcDrawInfoEntity dcDrawInfoEntity : list ) {
            // Each call goes through the injected field, which must be non-null once the list has
            // at least one element. An empty list skips the loop and returns an empty list without
            // touching the field.
            list1.add( ctDrawdistributeDrwgrpinfoDto2CtDrawInfo.ctDrawInfo2CtDrawdistributeDrwgrpinfoDto( dcDrawInfoEntity ) );
        }

        return list1;
    }
}
