/*
 * Declares MapStruct mappings between the draw-distribute and draw-recycle group-info entities,
 * one abstract method for each direction, which a subclass implements. Both methods ignore id and
 * tenantId, so the produced entity does not take the source's keys. The distribute-to-recycle
 * method also maps the source id into drawdistributeDrwgrpinfoId.
 */
package com.lorlalio.business.dc.bean.convert;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.springframework.context.annotation.Primary;

@Primary
public abstract class CtDrawdistributeDrwgrpinfo2CtDrawrecycleDrwgrpinfo {

    @Mappings({
            @Mapping(target = "id", ignore = true),
            @Mapping(target = "tenantId", ignore = true),
            @Mapping(source = "drwgrpCode", target = "drwgrpCode"),
            @Mapping(source = "drwgrpName", target = "drwgrpName"),
            @Mapping(source = "drwgrpVsn", target = "drwgrpVsn"),
            @Mapping(source = "id", target = "drawdistributeDrwgrpinfoId"),
    })
    public abstract DcDrawrecycleDrwgrpinfoEntity ctDrawdistributeDrwgrpinfoDto2CtDrawrecycleDrwgrpinfoDto(DcDrawdistributeDrwgrpinfoEntity ctDrawdistributeDrwgrpinfoDto);

    /**
     * The reverse mapping lists paperFlag and num explicitly but not drwgrpVsn. Properties that
     * are not listed but share a name on both sides are mapped implicitly under MapStruct's
     * default rules.
     */
    @Mappings({
            @Mapping(target = "id", ignore = true),
            @Mapping(target = "tenantId", ignore = true),
            @Mapping(source = "drwgrpCode", target = "drwgrpCode"),
            @Mapping(source = "drwgrpName", target = "drwgrpName"),
            @Mapping(source = "paperFlag", target = "paperFlag"),
            @Mapping(source = "num", target = "num"),
    })
    public abstract DcDrawdistributeDrwgrpinfoEntity ctDrawrecycleDrwgrpinfoDto2CtDrawdistributeDrwgrpinfoDto(DcDrawrecycleDrwgrpinfoEntity ctDrawrecycleDrwgrpinfoDto);
}
