/*
 * Declares one abstract mapping from a draw-info entity to a draw-distribute group-info entity. It
 * ignores id and names drwgrpCode and drwgrpVsn explicitly, and this class gives the method no
 * body.
 */
package com.lorlalio.business.dc.bean.convert;

import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.springframework.context.annotation.Primary;

@Primary
public abstract class CtDrawdistributeDrwgrpinfoDto2CtDrawInfo {

    @Mappings({
            @Mapping(target = "id", ignore = true),
            @Mapping(source = "drwgrpCode", target = "drwgrpCode"),
            @Mapping(source = "drwgrpVsn", target = "drwgrpVsn"),
    })
    public abstract DcDrawdistributeDrwgrpinfoEntity ctDrawInfo2CtDrawdistributeDrwgrpinfoDto(DcDrawInfoEntity ctDrawdistributeDrwgrpinfoDto);
}
