/*
 * Converts one drawing record (DcDrawInfoEntity) into a distribution drawing-group entry
 * (DcDrawdistributeDrwgrpinfoEntity) by copying fields one by one onto a fresh object. It is a
 * Spring component of the type that the group-info mapper injects, and that mapper calls this
 * method once for each drawing in a group's list.
 */
package com.lorlalio.business.dc.bean.convert;

import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CtDrawdistributeDrwgrpinfoDto2CtDrawInfoImpl extends CtDrawdistributeDrwgrpinfoDto2CtDrawInfo {

    /**
     * A null drawing gives null rather than an empty entry, and the group-info mapper's list
     * helper keeps null list elements as null because of this. All non-collection fields are
     * copied as is, so the source and the result share the same referenced objects.
     */
    @Override
    public DcDrawdistributeDrwgrpinfoEntity ctDrawInfo2CtDrawdistributeDrwgrpinfoDto(DcDrawInfoEntity ctDrawInfoDto) {
        if ( ctDrawInfoDto == null ) {
            return null;
        }

        DcDrawdistributeDrwgrpinfoEntity dcDrawdistributeDrwgrpinfoEntity = new DcDrawdistributeDrwgrpinfoEntity();

        dcDrawdistributeDrwgrpinfoEntity.setDrwgrpCode( ctDrawInfoDto.getDrwgrpCode() );
        dcDrawdistributeDrwgrpinfoEntity.setDrwgrpVsn( ctDrawInfoDto.getDrwgrpVsn() );
        dcDrawdistributeDrwgrpinfoEntity.setCreateUserCode( ctDrawInfoDto.getCreateUserCode() );
        dcDrawdistributeDrwgrpinfoEntity.setCreateTime( ctDrawInfoDto.getCreateTime() );
        dcDrawdistributeDrwgrpinfoEntity.setUpdateUserCode( ctDrawInfoDto.getUpdateUserCode() );
        dcDrawdistributeDrwgrpinfoEntity.setUpdateTime( ctDrawInfoDto.getUpdateTime() );
        dcDrawdistributeDrwgrpinfoEntity.setDr( ctDrawInfoDto.getDr() );
        dcDrawdistributeDrwgrpinfoEntity.setTenantId( ctDrawInfoDto.getTenantId() );
        dcDrawdistributeDrwgrpinfoEntity.setSyncEsFlag( ctDrawInfoDto.getSyncEsFlag() );
        dcDrawdistributeDrwgrpinfoEntity.setRowState( ctDrawInfoDto.getRowState() );
        // The attachment id list is copied into a new ArrayList, so adding to or removing from
        // either list later does not affect the other. When the source list is null the setter is
        // skipped and the target keeps whatever its constructor set.
        List<Long> list = ctDrawInfoDto.getAttachIds();
        if ( list != null ) {
            dcDrawdistributeDrwgrpinfoEntity.setAttachIds( new ArrayList<Long>( list ) );
        }
        dcDrawdistributeDrwgrpinfoEntity.setVersion( ctDrawInfoDto.getVersion() );
        // The custom field map is copied the same way into a LinkedHashMap, which keeps the source
        // map's iteration order. The copy is shallow, so the Object values themselves are still
        // shared.
        Map<String, Object> map = ctDrawInfoDto.getCustomField();
        if ( map != null ) {
            dcDrawdistributeDrwgrpinfoEntity.setCustomField( new LinkedHashMap<String, Object>( map ) );
        }
        dcDrawdistributeDrwgrpinfoEntity.setPaperFlag( ctDrawInfoDto.getPaperFlag() );
        dcDrawdistributeDrwgrpinfoEntity.setCreateDeptId( ctDrawInfoDto.getCreateDeptId() );
        dcDrawdistributeDrwgrpinfoEntity.setOrgId( ctDrawInfoDto.getOrgId() );
        dcDrawdistributeDrwgrpinfoEntity.setOrgCode( ctDrawInfoDto.getOrgCode() );
        dcDrawdistributeDrwgrpinfoEntity.setOrgName( ctDrawInfoDto.getOrgName() );
        dcDrawdistributeDrwgrpinfoEntity.setParentOrgId( ctDrawInfoDto.getParentOrgId() );
        dcDrawdistributeDrwgrpinfoEntity.setParentOrgCode( ctDrawInfoDto.getParentOrgCode() );
        dcDrawdistributeDrwgrpinfoEntity.setParentOrgName( ctDrawInfoDto.getParentOrgName() );
        dcDrawdistributeDrwgrpinfoEntity.setProjectId( ctDrawInfoDto.getProjectId() );
        dcDrawdistributeDrwgrpinfoEntity.setProjectCode( ctDrawInfoDto.getProjectCode() );
        dcDrawdistributeDrwgrpinfoEntity.setProjectName( ctDrawInfoDto.getProjectName() );
        dcDrawdistributeDrwgrpinfoEntity.setDrwgrpId( ctDrawInfoDto.getDrwgrpId() );
        return dcDrawdistributeDrwgrpinfoEntity;
    }
}
