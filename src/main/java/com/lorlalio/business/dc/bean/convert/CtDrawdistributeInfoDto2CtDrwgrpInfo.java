/*
 * Declares the two-way mapping between a drawing group (DcDrwgrpInfoEntity) and a
 * drawing-distribution record (DcDrawdistributeInfoEntity). The subclass in the next file supplies
 * the field-by-field bodies.
 */
package com.lorlalio.business.dc.bean.convert;

import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.springframework.context.annotation.Primary;

@Primary
public abstract class CtDrawdistributeInfoDto2CtDrwgrpInfo {
    /**
     * Only the id is dropped, so a distribution record built from a group never carries the
     * group's id. The last entry is the one whose names differ: it turns the group's drawing list
     * into distribution drawing-group entries. The other entries pair fields that have the same
     * name.
     */
    @Mappings({
            @Mapping(target = "id" ,ignore = true),
            @Mapping(source = "drwgrpCode" ,target = "drwgrpCode"),
            @Mapping(source = "drwgrpName" ,target = "drwgrpName"),
            @Mapping(source = "drwgrpVsn" ,target = "drwgrpVsn"),
            @Mapping(source = "drwgrpType" ,target = "drwgrpType"),
            @Mapping(source = "mgrp" ,target = "mgrp"),
            @Mapping(source = "sys" ,target = "sys"),
            @Mapping(source = "drawArriveDate" ,target = "drawArriveDate"),
            @Mapping(source = "specialty" ,target = "specialty"),
            @Mapping(source = "sourceUnitid" ,target = "sourceUnitid"),
            @Mapping(source = "sourceUnitname" ,target = "sourceUnitname"),
            @Mapping(source = "orgId" ,target = "orgId"),
            @Mapping(source = "orgCode" ,target = "orgCode"),
            @Mapping(source = "orgName" ,target = "orgName"),
            @Mapping(source = "parentOrgId" ,target = "parentOrgId"),
            @Mapping(source = "parentOrgCode" ,target = "parentOrgCode"),
            @Mapping(source = "parentOrgName" ,target = "parentOrgName"),
            @Mapping(source = "dcDrawInfoEntityList" ,target = "dcDrawdistributeDrwgrpinfoEntityList")
    } )
    public abstract DcDrawdistributeInfoEntity ctDrwgrpInfo2CtDrawdistributeInfoDto(DcDrwgrpInfoEntity ctDrwgrpInfoDto);

    /**
     * With no mapping rules, fields are matched by name and the id is copied, but no drawing list
     * is set on the result.
     */
    public abstract DcDrwgrpInfoEntity ctDrawdistributeInfoDto2CtDrwgrpInfo (DcDrawdistributeInfoEntity  ctDrawdistributeInfoDto);

}
