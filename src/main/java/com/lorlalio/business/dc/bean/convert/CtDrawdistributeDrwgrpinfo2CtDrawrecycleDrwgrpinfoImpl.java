/*
 * Implements both group-info conversions field by field. Each method returns null for null input;
 * otherwise it builds a fresh target entity and copies the audit fields, the organisation fields
 * and the group details from the source. Neither method sets id or tenantId, so those keep the new
 * entity's defaults. Only the distribute-to-recycle direction records the source id, in
 * drawdistributeDrwgrpinfoId. The attachIds list and the customField map are copied into new
 * containers, and every other value is assigned directly.
 */
package com.lorlalio.business.dc.bean.convert;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so callers can inject it through the abstract converter type.
 */
@Component
public class CtDrawdistributeDrwgrpinfo2CtDrawrecycleDrwgrpinfoImpl extends CtDrawdistributeDrwgrpinfo2CtDrawrecycleDrwgrpinfo {
    @Override
    public DcDrawrecycleDrwgrpinfoEntity ctDrawdistributeDrwgrpinfoDto2CtDrawrecycleDrwgrpinfoDto(DcDrawdistributeDrwgrpinfoEntity ctDrawdistributeDrwgrpinfoDto) {
        // A null source yields null rather than an empty entity, so callers must null-check the
        // result.
        if ( ctDrawdistributeDrwgrpinfoDto == null ) {
            return null;
        }

        // A new entity is created on every call, so two conversions never return the same
        // instance.
        DcDrawrecycleDrwgrpinfoEntity dcDrawrecycleDrwgrpinfoEntity = new DcDrawrecycleDrwgrpinfoEntity();

        dcDrawrecycleDrwgrpinfoEntity.setDrwgrpCode( ctDrawdistributeDrwgrpinfoDto.getDrwgrpCode() );
        dcDrawrecycleDrwgrpinfoEntity.setDrwgrpName( ctDrawdistributeDrwgrpinfoDto.getDrwgrpName() );
        dcDrawrecycleDrwgrpinfoEntity.setDrwgrpVsn( ctDrawdistributeDrwgrpinfoDto.getDrwgrpVsn() );
        // The source's primary key becomes the back-reference, while the target's own id stays
        // unset.
        dcDrawrecycleDrwgrpinfoEntity.setDrawdistributeDrwgrpinfoId( ctDrawdistributeDrwgrpinfoDto.getId() );
        // The audit fields (creator, times, dr, sync flag, row state) and the version below carry
        // the source's values, unless something later overwrites them.
        dcDrawrecycleDrwgrpinfoEntity.setCreateUserCode( ctDrawdistributeDrwgrpinfoDto.getCreateUserCode() );
        dcDrawrecycleDrwgrpinfoEntity.setCreateTime( ctDrawdistributeDrwgrpinfoDto.getCreateTime() );
        dcDrawrecycleDrwgrpinfoEntity.setUpdateUserCode( ctDrawdistributeDrwgrpinfoDto.getUpdateUserCode() );
        dcDrawrecycleDrwgrpinfoEntity.setUpdateTime( ctDrawdistributeDrwgrpinfoDto.getUpdateTime() );
        dcDrawrecycleDrwgrpinfoEntity.setDr( ctDrawdistributeDrwgrpinfoDto.getDr() );
        dcDrawrecycleDrwgrpinfoEntity.setSyncEsFlag(ctDrawdistributeDrwgrpinfoDto.getSyncEsFlag());
        dcDrawrecycleDrwgrpinfoEntity.setRowState( ctDrawdistributeDrwgrpinfoDto.getRowState() );
        // attachIds is copied into a new ArrayList, so adding or removing ids on one entity leaves
        // the other unchanged. A null list leaves the target's default untouched.
        List<Long> list = ctDrawdistributeDrwgrpinfoDto.getAttachIds();
        if ( list != null ) {
            dcDrawrecycleDrwgrpinfoEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        dcDrawrecycleDrwgrpinfoEntity.setVersion( ctDrawdistributeDrwgrpinfoDto.getVersion() );
        // customField gets the same treatment through a LinkedHashMap, which keeps the key order;
        // the map's values themselves are shared between the two entities.
        Map<String, Object> map = ctDrawdistributeDrwgrpinfoDto.getCustomField();
        if ( map != null ) {
            dcDrawrecycleDrwgrpinfoEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        // pid is copied unchanged, so the new record keeps the source's parent.
        dcDrawrecycleDrwgrpinfoEntity.setPid( ctDrawdistributeDrwgrpinfoDto.getPid() );
        dcDrawrecycleDrwgrpinfoEntity.setOrderNum( ctDrawdistributeDrwgrpinfoDto.getOrderNum() );
        dcDrawrecycleDrwgrpinfoEntity.setNum( ctDrawdistributeDrwgrpinfoDto.getNum() );
        dcDrawrecycleDrwgrpinfoEntity.setPaperFlag( ctDrawdistributeDrwgrpinfoDto.getPaperFlag() );
        // The receiver and organisation fields pass straight through without any change.
        dcDrawrecycleDrwgrpinfoEntity.setReceiveDeptName( ctDrawdistributeDrwgrpinfoDto.getReceiveDeptName() );
        dcDrawrecycleDrwgrpinfoEntity.setReceiveUserCode( ctDrawdistributeDrwgrpinfoDto.getReceiveUserCode() );
        dcDrawrecycleDrwgrpinfoEntity.setReceiveUserName( ctDrawdistributeDrwgrpinfoDto.getReceiveUserName() );
        dcDrawrecycleDrwgrpinfoEntity.setCreateDeptId( ctDrawdistributeDrwgrpinfoDto.getCreateDeptId() );
        dcDrawrecycleDrwgrpinfoEntity.setOrgId( ctDrawdistributeDrwgrpinfoDto.getOrgId() );
        dcDrawrecycleDrwgrpinfoEntity.setOrgCode( ctDrawdistributeDrwgrpinfoDto.getOrgCode() );
        dcDrawrecycleDrwgrpinfoEntity.setOrgName( ctDrawdistributeDrwgrpinfoDto.getOrgName() );
        dcDrawrecycleDrwgrpinfoEntity.setParentOrgId( ctDrawdistributeDrwgrpinfoDto.getParentOrgId() );
        dcDrawrecycleDrwgrpinfoEntity.setParentOrgCode( ctDrawdistributeDrwgrpinfoDto.getParentOrgCode() );
        dcDrawrecycleDrwgrpinfoEntity.setParentOrgName( ctDrawdistributeDrwgrpinfoDto.getParentOrgName() );

        // The returned entity shares no list or map instance with the source, but it may share the
        // other objects it was assigned.
        return dcDrawrecycleDrwgrpinfoEntity;
    }

    @Override
    public DcDrawdistributeDrwgrpinfoEntity ctDrawrecycleDrwgrpinfoDto2CtDrawdistributeDrwgrpinfoDto(DcDrawrecycleDrwgrpinfoEntity ctDrawrecycleDrwgrpinfoDto) {
        // The same null rule applies in the reverse direction.
        if ( ctDrawrecycleDrwgrpinfoDto == null ) {
            return null;
        }

        DcDrawdistributeDrwgrpinfoEntity dcDrawdistributeDrwgrpinfoEntity = new DcDrawdistributeDrwgrpinfoEntity();

        // No field of the returned distribute entity refers back to the recycle record, and
        // drawdistributeDrwgrpinfoId is not read.
        dcDrawdistributeDrwgrpinfoEntity.setDrwgrpCode( ctDrawrecycleDrwgrpinfoDto.getDrwgrpCode() );
        dcDrawdistributeDrwgrpinfoEntity.setDrwgrpName( ctDrawrecycleDrwgrpinfoDto.getDrwgrpName() );
        dcDrawdistributeDrwgrpinfoEntity.setPaperFlag( ctDrawrecycleDrwgrpinfoDto.getPaperFlag() );
        dcDrawdistributeDrwgrpinfoEntity.setNum( ctDrawrecycleDrwgrpinfoDto.getNum() );
        dcDrawdistributeDrwgrpinfoEntity.setCreateUserCode( ctDrawrecycleDrwgrpinfoDto.getCreateUserCode() );
        dcDrawdistributeDrwgrpinfoEntity.setCreateTime( ctDrawrecycleDrwgrpinfoDto.getCreateTime() );
        dcDrawdistributeDrwgrpinfoEntity.setUpdateUserCode( ctDrawrecycleDrwgrpinfoDto.getUpdateUserCode() );
        dcDrawdistributeDrwgrpinfoEntity.setUpdateTime( ctDrawrecycleDrwgrpinfoDto.getUpdateTime() );
        dcDrawdistributeDrwgrpinfoEntity.setDr( ctDrawrecycleDrwgrpinfoDto.getDr() );
        dcDrawdistributeDrwgrpinfoEntity.setSyncEsFlag(ctDrawrecycleDrwgrpinfoDto.getSyncEsFlag());
        dcDrawdistributeDrwgrpinfoEntity.setRowState( ctDrawrecycleDrwgrpinfoDto.getRowState() );
        // attachIds and customField get the same container copies as in the forward direction.
        List<Long> list = ctDrawrecycleDrwgrpinfoDto.getAttachIds();
        if ( list != null ) {
            dcDrawdistributeDrwgrpinfoEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        dcDrawdistributeDrwgrpinfoEntity.setVersion( ctDrawrecycleDrwgrpinfoDto.getVersion() );
        Map<String, Object> map = ctDrawrecycleDrwgrpinfoDto.getCustomField();
        if ( map != null ) {
            dcDrawdistributeDrwgrpinfoEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        dcDrawdistributeDrwgrpinfoEntity.setPid( ctDrawrecycleDrwgrpinfoDto.getPid() );
        dcDrawdistributeDrwgrpinfoEntity.setOrderNum( ctDrawrecycleDrwgrpinfoDto.getOrderNum() );
        // drwgrpVsn is copied here as well, although the abstract mapping lists it only for the
        // other direction.
        dcDrawdistributeDrwgrpinfoEntity.setDrwgrpVsn( ctDrawrecycleDrwgrpinfoDto.getDrwgrpVsn() );
        dcDrawdistributeDrwgrpinfoEntity.setReceiveUserCode( ctDrawrecycleDrwgrpinfoDto.getReceiveUserCode() );
        dcDrawdistributeDrwgrpinfoEntity.setReceiveUserName( ctDrawrecycleDrwgrpinfoDto.getReceiveUserName() );
        dcDrawdistributeDrwgrpinfoEntity.setCreateDeptId( ctDrawrecycleDrwgrpinfoDto.getCreateDeptId() );
        dcDrawdistributeDrwgrpinfoEntity.setOrgId( ctDrawrecycleDrwgrpinfoDto.getOrgId() );
        dcDrawdistributeDrwgrpinfoEntity.setOrgCode( ctDrawrecycleDrwgrpinfoDto.getOrgCode() );
        dcDrawdistributeDrwgrpinfoEntity.setOrgName( ctDrawrecycleDrwgrpinfoDto.getOrgName() );
        dcDrawdistributeDrwgrpinfoEntity.setParentOrgId( ctDrawrecycleDrwgrpinfoDto.getParentOrgId() );
        dcDrawdistributeDrwgrpinfoEntity.setParentOrgCode( ctDrawrecycleDrwgrpinfoDto.getParentOrgCode() );
        dcDrawdistributeDrwgrpinfoEntity.setParentOrgName( ctDrawrecycleDrwgrpinfoDto.getParentOrgName() );
        dcDrawdistributeDrwgrpinfoEntity.setReceiveDeptName( ctDrawrecycleDrwgrpinfoDto.getReceiveDeptName() );

        return dcDrawdistributeDrwgrpinfoEntity;
    }
}
